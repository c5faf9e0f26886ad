/*
 * Multiple-choice question holding all answer options plus a list and count of those flagged
 * correct, both worked out once in the constructor; tags start null and are only set by writing
 * the public field.
 */
package app.quiz;

import java.util.LinkedList;
import java.util.List;

public class Question {
    public final List<Answer> answers;
    public final List<Answer> correctAnswers;
    public int correctCount = 0;
    public List<String> tags;
    public String title;

    public Question(String title, List<Answer> answers) {
        this.answers = answers;
        this.tags = null;
        this.title = title;
        // Filled in option order; the constructor leaves correctCount equal to this list's size.
        this.correctAnswers = new LinkedList<>();
        for (Answer answer : answers) {
            if (answer.isCorrect()) {
                this.correctAnswers.add(answer);
                this.correctCount++;
            }
        }
    }

    public List<Answer> getAnswers() {
        return this.answers;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public List<Answer> getCorrectAnswers() {
        return this.correctAnswers;
    }

    public int getCorrectCount() {
        return this.correctCount;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean hasMultipleCorrect() {
        return this.correctCount > 1;
    }
}
