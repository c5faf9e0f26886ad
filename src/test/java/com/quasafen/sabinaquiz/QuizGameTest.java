/*
 * Robolectric tests play the quiz from the start screen: they type a name, tap a button and build
 * MainActivity from the intent that the tap started. Answer buttons are found by comparing their
 * text with the current question's first correct answer. After each action, settle() runs the work
 * posted on the main looper, so fragment changes and delayed steps finish before any check. Before
 * each test, the first-run flag is cleared and the question count is set to 3, so a game ends
 * after three answers. ScoresTest reuses the static helpers.
 */
package com.quasafen.sabinaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.quiz.Answer;
import app.quiz.Question;
import app.quiz.QuizRegistry;
import app.quiz.ScoreRecord;
import app.score.db.ScoreRepository;

import com.google.android.material.navigation.NavigationView;
import com.quasafen.sabinaquiz.activity.MainActivity;
import com.quasafen.sabinaquiz.activity.StartActivity;
import com.quasafen.sabinaquiz.fragment.EduQuizFragment;
import com.quasafen.sabinaquiz.fragment.EndOfQuizFragment;
import com.quasafen.sabinaquiz.fragment.MyFragment;
import com.quasafen.sabinaquiz.fragment.QuizFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuizGameTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void firstRunDone() {
        // commit() writes synchronously, so both values are stored before any activity reads them;
        // the count of 3 is what gives the "0/ 3" counter below.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("isFirstRun", false).putInt("pref_num_questions", 3).commit();
    }

    /** Types the name on the start screen, taps the button and opens the activity it starts. */
    static MainActivity startFrom(String name, int buttonId) {
        return launchFrom(name, buttonId).get();
    }

    /**
     * Returns the controller rather than the activity, so a test can later pause, resume or
     * recreate that same MainActivity.
     */
    static ActivityController<MainActivity> launchFrom(String name, int buttonId) {
        StartActivity start = StartActivityTest.launch().get();
        ((TextView) start.findViewById(R.id.etGamerName)).setText(name);
        start.findViewById(buttonId).performClick();
        // The click only records the intent it starts; the intent is checked and then used to
        // build MainActivity, so whatever the start screen put into it reaches the game.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return main;
    }

    static void settle() {
        // Robolectric keeps the main looper paused, so posted or delayed tasks run only when it is
        // idled; 600 ms covers tasks posted up to that far ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Picks an item of the drawer, as a tap on it does. */
    static void pick(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle();
    }

    static Fragment content(MainActivity main) {
        // Tests check the type of the fragment in the main container to know which screen is
        // showing.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * Each grid cell is a LinearLayout whose first child is the Button. Newlines are stripped
     * before comparing because a label may wrap. With answers A, B, C and D where B is the first
     * correct answer, true returns B and false returns A.
     */
    static Button answerButton(MainActivity main, boolean correct) {
        MyFragment quiz = (MyFragment) content(main);
        GridView grid = main.findViewById(R.id.gridAnswers);
        List<Answer> right = quiz.question.getCorrectAnswers();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Button button = (Button) ((LinearLayout) grid.getChildAt(i)).getChildAt(0);
            String text = button.getText().toString().replace("\n", "");
            if (right.get(0).getText().equals(text) == correct) {
                return button;
            }
        }
        // Failing with AssertionError makes a test fail if the wanted kind of answer is not on
        // screen.
        throw new AssertionError("no such answer on screen");
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** How many scores are stored for the mode. */
    static int savedRows(int mode) {
        // A fresh repository is opened and closed on each call, so the count reflects the rows as
        // stored at that moment.
        ScoreRepository repository = new ScoreRepository(RuntimeEnvironment.getApplication());
        repository.open();
        int count = repository.listByGameMode(mode).size();
        repository.close();
        return count;
    }

    @Test
    public void quizPlayedByTapsEndsWithFiguresAndSavedRow() {
        ActivityController<MainActivity> game = launchFrom("Ada", R.id.new_game);
        MainActivity main = game.get();
        assertTrue(content(main) instanceof QuizFragment);
        // Four answer cells; the counter starts at 0 of the 3 questions set in firstRunDone().
        assertEquals(4, ((GridView) main.findViewById(R.id.gridAnswers)).getChildCount());
        assertEquals("0/ 3", text(main, R.id.counterText));
        // The text-size check depends on the qualifiers in @Config; 0.01 is the float tolerance.
        assertEquals(context.getResources().getDimension(R.dimen.answer_big_size), answerButton(main, true).getTextSize(), 0.01f);

        answerButton(main, true).performClick();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lastQuestionOk).getVisibility());
        assertEquals("1", text(main, R.id.consecutiveQuestionsText));
        assertEquals("1/ 3", text(main, R.id.counterText));

        Button wrong = answerButton(main, false);
        wrong.performClick();
        // The wrong button must be disabled at once on the click, before settle() runs any posted
        // work.
        assertFalse(wrong.isEnabled());
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lastQuestionWrong).getVisibility());
        assertEquals("0", text(main, R.id.consecutiveQuestionsText));
        // The record keeps the best streak so far (1), even though the current streak fell back to
        // 0.
        assertEquals("1", text(main, R.id.recordText));

        answerButton(main, true).performClick();
        settle();
        assertTrue(content(main) instanceof EndOfQuizFragment);
        // 2 right of 3 (67 %), best sequence 1: 2 x 1 x 67
        assertEquals(context.getString(R.string.end_of_game, "Ada"), text(main, R.id.end_game_text));
        assertEquals(context.getString(R.string.total_score, 134), text(main, R.id.totalScore));
        assertEquals(context.getString(R.string.total_answers, 3), text(main, R.id.totalAnswers));
        assertEquals(context.getString(R.string.correctness_rate, 67), text(main, R.id.correctAnswersRate));

        ScoreRepository repository = new ScoreRepository(context);
        repository.open();
        // Mode 0 is the mode that a new game from the start screen is played in here; exactly one
        // row must exist after one finished game.
        List<ScoreRecord> rows = repository.listByGameMode(0);
        repository.close();
        assertEquals(1, rows.size());
        assertEquals("Ada", rows.get(0).getGamerName());
        assertEquals(134, rows.get(0).getTotalScore());

        // The result screen's own new_game button starts a fresh game in the same activity, with
        // the counter reset.
        main.findViewById(R.id.new_game).performClick();
        settle();
        assertTrue(content(main) instanceof QuizFragment);
        assertEquals("0/ 3", text(main, R.id.counterText));

        for (int i = 0; i < 3; i++) {
            answerButton(main, true).performClick();
            settle();
        }
        assertEquals(2, savedRows(0));
        // turning the device on the result screen saves no second row for the same game
        game.recreate();
        settle();
        assertEquals(2, savedRows(0));
    }

    @Test
    public void questionCountChangedAfterAPauseRestartsTheGame() {
        // In this test the question count is changed only after the game has been paused and
        // resumed.
        ActivityController<MainActivity> game = launchFrom("Ada", R.id.new_game);
        answerButton(game.get(), true).performClick();
        settle();
        // a dialog over the game pauses it without stopping it
        game.pause().resume();
        // The count is changed while the activity is resumed; settle() then lets any work posted
        // in response run, and the counter must show a new game of 5.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_num_questions", 5).commit();
        settle();
        assertEquals("0/ 5", text(game.get(), R.id.counterText));
    }

    @Test
    public void retryVariantKeepsTheQuestionAfterAWrongAnswer() {
        MainActivity main = startFrom("Ada", R.id.new_game);
        // The retry fragment is shown directly on a running MainActivity instead of being reached
        // through the UI.
        main.showFragment(new EduQuizFragment());
        settle();
        EduQuizFragment edu = (EduQuizFragment) content(main);
        Question asked = edu.question;

        answerButton(main, false).performClick();
        settle();
        // The check is by identity: a wrong answer keeps the very same Question object, and a
        // right one replaces it with a different, non-null one.
        assertSame(asked, edu.question);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lastQuestionWrong).getVisibility());

        answerButton(main, true).performClick();
        settle();
        assertNotSame(asked, edu.question);
        assertNotNull(edu.question);
    }

    @Test
    public void emptyNameIsStoredAsGuestAndShownAsEmptyField() {
        MainActivity main = startFrom("", R.id.new_game);
        assertEquals(context.getString(R.string.guest), main.getPlayerName());
        assertEquals(context.getString(R.string.guest), QuizRegistry.getInstance().getScore().getName());
        StartActivity again = StartActivityTest.launch().get();
        // Guest is used as the player name and score name, but it is not written back into the
        // name field on the next start.
        assertEquals("", ((TextView) again.findViewById(R.id.etGamerName)).getText().toString());
    }

    @Test
    public void continueRestoresTheStoredRecord() {
        // RECORD is stored in the preferences file named after the package, which is not the
        // default preferences file; continue_game must restore the best streak from it.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("RECORD", 5).commit();
        MainActivity main = startFrom("Ada", R.id.continue_game);
        assertTrue(content(main) instanceof QuizFragment);
        assertEquals(5, QuizRegistry.getInstance().getBestStreak());
        assertEquals("5", text(main, R.id.recordText));
    }
}
