package app.quiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks unused questions at random from the whole bank or from a tag filter, and keeps the
 * player's stats.
 */
public class BaseQuiz implements QuizSession {
    public int bestStreak = 0;
    public final List<Question> allQuestions;
    public boolean finished = false;
    public PlayerStats stats = new PlayerStats();
    public List<Question> usedQuestions;

    public BaseQuiz(QuestionBank questionBank, List<String> list, String str) {
        List list2;
        // A null or empty tag list means every question in the bank.
        if (list == null || list.size() <= 0) {
            list2 = questionBank.getQuestions();
        } else {
            list2 = questionBank.filterByTags(list);
        }
        this.allQuestions = list2;
        this.usedQuestions = new ArrayList();
        this.stats.setName(str);
    }

    @Override
    public void setScore(PlayerStats playerStats) {
        this.stats = playerStats;
    }

    @Override
    public void setBestStreak(int i) {
        this.bestStreak = i;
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
        ArrayList arrayList = new ArrayList(this.allQuestions);
        arrayList.removeAll(this.usedQuestions);
        return pickRandomQuestion(arrayList);
    }

    @Override
    public boolean submitAnswer(Question question, List<Answer> list, boolean z) {
        // Counts as correct when every chosen answer is correct; an empty choice also counts as
        // correct.
        boolean containsAll = question.getCorrectAnswers().containsAll(list);
        if (!this.usedQuestions.contains(question)) {
            this.usedQuestions.add(question);
        }
        this.stats.setTotalAnswers(Integer.valueOf(this.stats.getTotalAnswers() + 1));
        if (containsAll) {
            this.stats.setCorrectAnswers(Integer.valueOf(this.stats.getCorrectAnswers() + 1));
            this.stats.setCurrentStreak(Integer.valueOf(this.stats.getCurrentStreak() + 1));
            updateBestStreak();
        } else {
            this.stats.setCurrentStreak(Integer.valueOf(0));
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
        this.usedQuestions = new ArrayList();
    }

    public Question pickRandomQuestion(List<Question> list) {
        // Shuffles the list passed in, in place.
        Collections.shuffle(list);
        if (list.size() > 0) {
            return (Question) list.get(0);
        }
        return null;
    }

    public void updateBestStreak() {
        if (this.stats.getCurrentStreak() > this.bestStreak) {
            this.bestStreak = this.stats.getCurrentStreak();
        }
    }
}
