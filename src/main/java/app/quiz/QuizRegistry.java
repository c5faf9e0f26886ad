/*
 * Process-wide holder for the current QuizSession; getInstance throws IllegalAccessError when none
 * is set, so callers check hasInstance first.
 */
package app.quiz;

public class QuizRegistry {
    public static QuizSession instance;

    public static QuizSession getInstance() {
        QuizSession quizSession = instance;
        if (quizSession != null) {
            return quizSession;
        }
        throw new IllegalAccessError();
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static void setInstance(QuizSession quizSession) {
        instance = quizSession;
    }
}
