/*
 * Exercises the quiz rules without any screen: scoring and streaks in BaseQuiz, question building
 * in QuestionLoader, the text form of PlayerStats, line wrapping in TextWrapper and the per-mode
 * high-score table in ScoreRepository. Each case builds its own objects. Only the loader and the
 * repository use the Robolectric context, for the bundled questions and the database.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.score.db.ScoreRepository;
import app.util.TextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    /**
     * Builds a two-answer question whose first answer is the correct one.
     */
    private static Question question(String right, String wrong) {
        return new Question("Q", new ArrayList<>(Arrays.asList(new Answer(right, true), new Answer(wrong, false))));
    }

    @Test
    public void submitAnswerCountsRightWrongAndBestStreak() {
        Question first = question("a", "b"), second = question("c", "d"), third = question("e", "f");
        QuestionBank bank = new QuestionBank();
        bank.setQuestions(Arrays.asList(first, second, third));
        BaseQuiz quiz = new BaseQuiz(bank, null, "Ada");

        assertTrue(quiz.submitAnswer(first, Collections.singletonList(new Answer("a", true)), true));
        assertTrue(quiz.submitAnswer(second, Collections.singletonList(new Answer("c", true)), true));
        // The submitted Answer claims to be right, but its text f is the wrong answer of third,
        // and the result is false. Correctness comes from the question, not from the flag on the
        // submitted object.
        assertFalse(quiz.submitAnswer(third, Collections.singletonList(new Answer("f", true)), true));

        PlayerStats stats = quiz.getScore();
        assertEquals(3, (int) stats.getTotalAnswers());
        assertEquals(2, (int) stats.getCorrectAnswers());
        assertEquals(0, (int) stats.getCurrentStreak());
        // Right, right, wrong leaves the current streak at 0 and the best at 2.
        assertEquals(2, (int) stats.getBestStreak());
        assertEquals(2, quiz.getBestStreak());
        // 2 of 3 is 66.67 percent and the rate is 67, so it is rounded rather than cut off to 66.
        assertEquals(67, stats.getCorrectnessRate());
        assertEquals(null, quiz.nextQuestion());
    }

    @Test
    public void loaderTakesTitleBeforeAmpersandAndAnswerInParentheses() {
        List<String> lines = Arrays.asList("Capital of France?&(Paris)", "Capital of Peru?&(Lima)",
                "Capital of Japan?&(Tokyo)", "Capital of Norway?&(Oslo)", "Capital of Egypt?&(Cairo)");
        Question question = new QuestionLoader().pickQuestion(lines);
        String right = question.getCorrectAnswers().get(0).getText();
        assertTrue(lines.contains(question.getTitle() + "&(" + right + ")"));
        Set<String> texts = new HashSet<>();
        for (Answer answer : question.getAnswers()) {
            texts.add(answer.getText());
        }
        // The question has four distinct texts, and exactly one of them is correct.
        assertEquals(4, texts.size());
        assertEquals(1, question.getCorrectCount());

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(QuestionLoader.countQuestions(context) >= 25);
        assertEquals(3, new QuestionLoader().loadQuestions(context, 3).size());
    }

    @Test
    public void statsSurviveTheirStringFormAndBadTextResets() {
        PlayerStats stats = new PlayerStats();
        // The name holds a semicolon, the character that separates fields in toString, and it
        // still comes back whole.
        stats.setName("Ada;Lovelace");
        stats.setTotalAnswers(5);
        stats.setCorrectAnswers(4);
        stats.setCurrentStreak(3);
        PlayerStats back = new PlayerStats(stats.toString());
        assertEquals(stats.toString(), back.toString());
        assertEquals("Ada;Lovelace", back.getName());
        // Text that cannot be parsed gives all-zero counters rather than an exception.
        assertEquals("0;0;0;0;", new PlayerStats("garbage").toString());
    }

    @Test
    public void wrapperSplitsLongTextAndKeepsTextWideOnlyByTrailingSpaces() {
        // With width 10, adding ccc to aaa bbb would pass 10 characters, so the line breaks after
        // bbb and the space stays at its end.
        assertEquals("aaa bbb \nccc ddd", TextWrapper.wrapText("aaa bbb ccc ddd", 10));
        // The input passes width 20 only through its trailing spaces, yet a line break is still
        // emitted and the spaces after the first are gone.
        assertEquals("Nile River \n", TextWrapper.wrapText("Nile River           ", 20));
    }

    @Test
    public void repositoryKeepsTheTenBestPerModeHighestFirst() {
        ScoreRepository repository = new ScoreRepository(RuntimeEnvironment.getApplication());
        repository.open();
        for (int score = 10; score <= 100; score += 10) {
            repository.saveScore(score, 1, 1, 1, 100, "p" + score, 0);
        }
        repository.saveScore(5, 1, 1, 1, 100, "low", 0);   // full and not better: dropped
        repository.saveScore(55, 1, 1, 1, 100, "mid", 0);  // replaces the lowest
        repository.saveScore(1, 1, 1, 1, 100, "other", 1); // another mode is counted apart

        List<ScoreRecord> quiz = repository.listByGameMode(0);
        assertEquals(10, quiz.size());
        assertEquals(100, quiz.get(0).getTotalScore());
        // The row with score 10 was pushed out by 55 and 5 never got in, so 20 is now the lowest
        // of the ten.
        assertEquals(20, quiz.get(9).getTotalScore());
        assertTrue(quiz.stream().anyMatch(r -> r.getGamerName().equals("mid")));
        assertEquals(1, repository.listByGameMode(1).size());
        repository.close();
    }
}
