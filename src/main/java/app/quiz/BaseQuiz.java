/*
 * Runs a quiz over a fixed pool chosen in the constructor from a QuestionBank. nextQuestion draws
 * a random question not yet answered, and submitAnswer marks the question used and updates totals
 * and streaks in a PlayerStats. Only usedQuestions and stats change during play, and reset
 * replaces both while keeping the player's name. The bestStreak field is kept apart from the one
 * in PlayerStats and is raised from the current streak after each correct answer.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseQuiz implements QuizSession {
    public int bestStreak = 0;
    public final List<Question> allQuestions;
    public boolean finished = false;
    public PlayerStats stats = new PlayerStats();
    public List<Question> usedQuestions;

    /**
     * A null or empty tag list selects every question in the bank; otherwise only questions
     * sharing at least one listed tag are kept.
     */
    public BaseQuiz(QuestionBank questionBank, List<String> tags, String name) {
        if (tags == null || tags.size() <= 0) {
            this.allQuestions = questionBank.getQuestions();
        } else {
            this.allQuestions = questionBank.filterByTags(tags);
        }
        this.usedQuestions = new ArrayList<>();
        this.stats.setName(name);
    }

    @Override
    public void setScore(PlayerStats playerStats) {
        this.stats = playerStats;
    }

    @Override
    public void setBestStreak(int bestStreak) {
        this.bestStreak = bestStreak;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public int getBestStreak() {
        return this.bestStreak;
    }

    @Override
    public Question nextQuestion() {
        // Works on a copy so shuffling and removal never touch allQuestions; removeAll relies on
        // Question equality, which is identity because Question does not override equals. Returns
        // null once every question has been used.
        List<Question> unused = new ArrayList<>(this.allQuestions);
        unused.removeAll(this.usedQuestions);
        return pickRandomQuestion(unused);
    }

    @Override
    public boolean submitAnswer(Question question, List<Answer> answers, boolean continueOnSuccess) {
        // Counts as correct when every submitted answer is among the question's correct answers,
        // compared with Answer.equals; choosing only some of several correct answers still passes.
        boolean containsAll = question.getCorrectAnswers().containsAll(answers);
        // A question is recorded once even if it is submitted again, but each submission still
        // adds to the totals.
        if (!this.usedQuestions.contains(question)) {
            this.usedQuestions.add(question);
        }
        this.stats.setTotalAnswers(this.stats.getTotalAnswers() + 1);
        if (containsAll) {
            this.stats.setCorrectAnswers(this.stats.getCorrectAnswers() + 1);
            this.stats.setCurrentStreak(this.stats.getCurrentStreak() + 1);
            updateBestStreak();
        } else {
            this.stats.setCurrentStreak(0);
        }
        return containsAll;
    }

    @Override
    public PlayerStats getScore() {
        return this.stats;
    }

    @Override
    public void reset() {
        String name = this.stats.getName();
        this.stats = new PlayerStats();
        this.stats.setName(name);
        this.usedQuestions = new ArrayList<>();
    }

    public Question pickRandomQuestion(List<Question> questions) {
        Collections.shuffle(questions);
        if (questions.size() > 0) {
            return questions.get(0);
        }
        return null;
    }

    public void updateBestStreak() {
        if (this.stats.getCurrentStreak() > this.bestStreak) {
            this.bestStreak = this.stats.getCurrentStreak();
        }
    }
}
