/*
 * Quiz mode that keeps the question after a wrong answer so the player can retry. A miss clears
 * continueOnSuccess, and the next correct answer moves on without showing the result box, then
 * sets the flag back to true.
 */
package com.quasafen.sabinaquiz.fragment;

import androidx.annotation.NonNull;

import app.quiz.Answer;
import app.quiz.QuizRegistry;

import java.util.List;

public class EduQuizFragment extends QuizFragment
{
    public boolean continueOnSuccess = true;

    @Override
    public boolean checkAnswers(@NonNull final List<Answer> userAnswers)
    {
        final boolean isGood = QuizRegistry.getInstance()
            .submitAnswer(question, userAnswers, continueOnSuccess);

        if (isGood)
        {
            if (continueOnSuccess) {
                showLastQuestionResult(true);
            }

            loadNextQuestion();
            continueOnSuccess = true;
        }
        else
        {
            showLastQuestionResult(false);
            continueOnSuccess = false;
        }
        return isGood;
    }
}
