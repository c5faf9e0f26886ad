/*
 * Plain data holder for one saved score row, read by ScoreAdapter to fill a list item with the
 * player's name, total score, answer counts, best sequence and correctness. It holds no logic, and
 * every getter returns its field exactly as set.
 */
package app.quiz;

public class ScoreRecord {
    public int bestSequence;
    public int correctAnswers;
    /**
     * Passed as the single argument to the correctness_rate format string in ScoreAdapter.
     */
    public int correctness;
    public String gamerName;
    public long timestamp;
    public int totalAnswers;
    public int totalScore;

    public int getBestSequence() {
        return this.bestSequence;
    }

    public int getCorrectAnswers() {
        return this.correctAnswers;
    }

    public int getCorrectness() {
        return this.correctness;
    }

    public String getGamerName() {
        return this.gamerName;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getTotalAnswers() {
        return this.totalAnswers;
    }

    public int getTotalScore() {
        return this.totalScore;
    }

    public void setBestSequence(int i) {
        this.bestSequence = i;
    }

    public void setCorrectAnswers(int i) {
        this.correctAnswers = i;
    }

    public void setCorrectness(int i) {
        this.correctness = i;
    }

    public void setFailedAnswers(int i) {
    }

    public void setGamerName(String str) {
        this.gamerName = str;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setTotalAnswers(int i) {
        this.totalAnswers = i;
    }

    public void setTotalScore(int i) {
        this.totalScore = i;
    }
}
