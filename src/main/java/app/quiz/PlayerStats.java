package app.quiz;

import java.io.Serializable;

/**
 * Running counts for one player; toString and the String constructor share the
 * "total;correct;current;best;name" format.
 */
public class PlayerStats implements Serializable {
    public Integer bestStreak;
    public Integer correctAnswers;
    public Integer currentStreak;
    public String name;
    public Integer totalAnswers;

    public PlayerStats() {
        Integer valueOf = Integer.valueOf(0);
        this.totalAnswers = valueOf;
        this.correctAnswers = valueOf;
        this.currentStreak = valueOf;
        this.bestStreak = valueOf;
        this.name = "";
    }

    /**
     * Splits into at most 5 parts, so the name may contain ";"; any parse failure resets every
     * field to zero and the name to empty.
     */
    public PlayerStats(String str) {
        Integer valueOf = Integer.valueOf(0);
        this.totalAnswers = valueOf;
        this.correctAnswers = valueOf;
        this.currentStreak = valueOf;
        this.bestStreak = valueOf;
        this.name = "";
        try {
            String[] split = str.split(";", 5);
            this.totalAnswers = Integer.valueOf(Integer.parseInt(split[0]));
            this.correctAnswers = Integer.valueOf(Integer.parseInt(split[1]));
            this.currentStreak = Integer.valueOf(Integer.parseInt(split[2]));
            this.bestStreak = Integer.valueOf(Integer.parseInt(split[3]));
            this.name = split[4];
        } catch (Exception unused) {
            this.totalAnswers = valueOf;
            this.correctAnswers = valueOf;
            this.currentStreak = valueOf;
            this.bestStreak = valueOf;
            this.name = "";
        }
    }

    public Integer getBestStreak() {
        return this.bestStreak;
    }

    public Integer getCurrentStreak() {
        return this.currentStreak;
    }

    public Integer getCorrectAnswers() {
        return this.correctAnswers;
    }

    /**
     * Rounded percentage, e.g. 7 of 9 gives 78; with zero total answers the float division yields
     * NaN and the result is 0.
     */
    public int getCorrectnessRate() {
        return Math.round((((float) this.correctAnswers.intValue()) / ((float) this.totalAnswers.intValue())) * 100.0f);
    }

    public String getName() {
        return this.name;
    }

    public Integer getTotalAnswers() {
        return this.totalAnswers;
    }

    /**
     * Also raises bestStreak when the new streak is higher; it never lowers it.
     */
    public void setCurrentStreak(Integer num) {
        this.currentStreak = num;
        if (num.intValue() > this.bestStreak.intValue()) {
            this.bestStreak = num;
        }
    }

    public void setCorrectAnswers(Integer num) {
        this.correctAnswers = num;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setTotalAnswers(Integer num) {
        this.totalAnswers = num;
    }

    @Override
    public String toString() {
        return this.totalAnswers + ";" + this.correctAnswers + ";" + this.currentStreak + ";" + this.bestStreak + ";" + this.name;
    }
}
