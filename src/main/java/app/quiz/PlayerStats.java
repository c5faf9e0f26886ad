/*
 * Mutable score record for one player, holding answer totals, current and best streak and a name
 * as boxed Integers and a String. It round-trips through a semicolon-separated string: toString
 * writes the five fields in order and the String constructor reads them back.
 */
package app.quiz;

import java.io.Serializable;

public class PlayerStats implements Serializable {
    public Integer bestStreak;
    public Integer correctAnswers;
    public Integer currentStreak;
    public String name;
    public Integer totalAnswers;

    public PlayerStats() {
        this.totalAnswers = 0;
        this.correctAnswers = 0;
        this.currentStreak = 0;
        this.bestStreak = 0;
        this.name = "";
    }

    /**
     * Any missing field, non-numeric value or null text falls back to all zeros and an empty name.
     * The split limit of 5 keeps later semicolons inside the name, so "10;7;2;4;a;b" gives totals
     * 10 and 7, streaks 2 and 4, and name "a;b".
     */
    public PlayerStats(String text) {
        this.totalAnswers = 0;
        this.correctAnswers = 0;
        this.currentStreak = 0;
        this.bestStreak = 0;
        this.name = "";
        try {
            String[] split = text.split(";", 5);
            this.totalAnswers = Integer.parseInt(split[0]);
            this.correctAnswers = Integer.parseInt(split[1]);
            this.currentStreak = Integer.parseInt(split[2]);
            this.bestStreak = Integer.parseInt(split[3]);
            this.name = split[4];
        } catch (Exception unused) {
            this.totalAnswers = 0;
            this.correctAnswers = 0;
            this.currentStreak = 0;
            this.bestStreak = 0;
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
     * Rounded percentage from float division: 7 of 10 gives 70; with no answers, 0/0 is NaN, which
     * Math.round turns into 0.
     */
    public int getCorrectnessRate() {
        return Math.round(((float) this.correctAnswers / this.totalAnswers) * 100.0f);
    }

    public String getName() {
        return this.name;
    }

    public Integer getTotalAnswers() {
        return this.totalAnswers;
    }

    /**
     * Also raises bestStreak, so the best streak here never falls below any streak set through
     * this method.
     */
    public void setCurrentStreak(Integer currentStreak) {
        this.currentStreak = currentStreak;
        if (currentStreak > this.bestStreak) {
            this.bestStreak = currentStreak;
        }
    }

    public void setCorrectAnswers(Integer correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalAnswers(Integer totalAnswers) {
        this.totalAnswers = totalAnswers;
    }

    @Override
    public String toString() {
        return this.totalAnswers + ";" + this.correctAnswers + ";" + this.currentStreak + ";" + this.bestStreak + ";" + this.name;
    }
}
