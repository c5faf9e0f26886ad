/*
 * Contract for a quiz run that hands out questions, scores submitted answers and exposes the
 * player's stats and best streak; BaseQuiz implements it.
 */
package app.quiz;

import java.util.List;

public interface QuizSession {
    int getBestStreak();

    PlayerStats getScore();

    boolean isFinished();

    Question nextQuestion();

    void reset();

    void setBestStreak(int bestStreak);

    void setScore(PlayerStats playerStats);

    boolean submitAnswer(Question question, List<Answer> answers, boolean continueOnSuccess);
}
