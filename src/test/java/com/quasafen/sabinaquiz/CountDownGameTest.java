/*
 * Plays countdown mode through MainActivity on a 360 by 640 dp screen, moving the main looper's
 * clock by hand to reach expiry. It then checks the end screen, the saved score row and the
 * restart. A second case drives TimedQuiz alone to check how it reads the time text.
 */
package com.quasafen.sabinaquiz;

import static com.quasafen.sabinaquiz.QuizGameTest.answerButton;
import static com.quasafen.sabinaquiz.QuizGameTest.content;
import static com.quasafen.sabinaquiz.QuizGameTest.settle;
import static com.quasafen.sabinaquiz.QuizGameTest.startFrom;
import static com.quasafen.sabinaquiz.QuizGameTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.quiz.QuestionBank;
import app.quiz.ScoreRecord;
import app.quiz.TimedQuiz;
import app.score.db.ScoreRepository;

import com.quasafen.sabinaquiz.activity.MainActivity;
import com.quasafen.sabinaquiz.fragment.CountDownFragment;
import com.quasafen.sabinaquiz.fragment.EndOfCountDownFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CountDownGameTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countdownRunsOutToItsEndScreenAndSavesAModeOneRow() {
        // Game mode 1 is the countdown, and 0:05 gives it five seconds.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isFirstRun", false)
                .putString("pref_game_mode", "1").putString("pref_countdown_time", "0:05").commit();
        MainActivity main = startFrom("Ada", R.id.new_game);
        CountDownFragment countdown = (CountDownFragment) content(main);
        assertEquals("0:04", text(main, R.id.counterText));

        answerButton(main, true).performClick();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:01", text(main, R.id.counterText));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(content(main) instanceof EndOfCountDownFragment);
        // After expiry the fragment's handler no longer holds its update runnable, so the display
        // is not rescheduled.
        assertFalse(countdown.handler.hasCallbacks(countdown.updateRunnable));
        assertEquals(context.getString(R.string.counter_down_expire, "Ada"), text(main, R.id.end_game_text));
        assertEquals(context.getString(R.string.total_answers, 1), text(main, R.id.totalAnswers));

        ScoreRepository repository = new ScoreRepository(context);
        repository.open();
        List<ScoreRecord> rows = repository.listByGameMode(1);
        // The row is stored only under mode 1, so the table for mode 0 stays empty.
        assertTrue(repository.listByGameMode(0).isEmpty());
        repository.close();
        assertEquals(1, rows.size());
        assertEquals(100, rows.get(0).getTotalScore());

        // New game from the end screen starts another countdown, since the mode preference is
        // still 1.
        main.findViewById(R.id.new_game).performClick();
        settle();
        assertTrue(content(main) instanceof CountDownFragment);
    }

    @Test
    public void timedQuizReadsMinutesAndSecondsAndFinishesAtOnceOnBadText() {
        QuestionBank bank = new QuestionBank();
        bank.setQuestions(new ArrayList<>());
        // 01:05, with a leading zero, is read as one minute five seconds and shown without the
        // zero.
        TimedQuiz quiz = new TimedQuiz(bank, null, "01:05", "Ada");
        quiz.startTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:05", quiz.getTimeText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0:55", quiz.getTimeText());
        assertFalse(quiz.getFinished());
        // Stops the timer so it posts nothing more on the shared main looper.
        quiz.cancelTimer();

        // Text that is not minutes and seconds leaves the quiz finished as soon as the looper
        // runs.
        TimedQuiz broken = new TimedQuiz(bank, null, "soon", "Ada");
        broken.startTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broken.getFinished());
    }
}
