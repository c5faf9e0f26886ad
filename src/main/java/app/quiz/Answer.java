/*
 * Immutable answer option that pairs display text with a correctness flag; equals and hashCode
 * compare both, so two separately built answers with equal text and flag match in list lookups
 * such as containsAll.
 */
package app.quiz;

public class Answer {
    public final boolean correct;
    public final String text;

    public Answer(String text, boolean correct) {
        this.text = text;
        this.correct = correct;
    }

    public String getText() {
        return this.text;
    }

    public boolean isCorrect() {
        return this.correct;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Answer.class != obj.getClass()) {
            return false;
        }
        Answer answer = (Answer) obj;
        if (this.correct != answer.correct) {
            return false;
        }
        if (this.text == null) {
            if (answer.text != null) {
                return false;
            }
        } else if (!this.text.equals(answer.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the hash values Boolean uses for true and false; for correct true and
        // null text the result is (1231 + 31) * 31 = 39122.
        int result = (this.correct ? 1231 : 1237) + 31;
        return (result * 31) + (this.text == null ? 0 : this.text.hashCode());
    }
}
