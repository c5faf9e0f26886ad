/*
 * Runs a timed quiz on top of MyFragment. initGame loads the number of questions that
 * QuestionLoader counts into the shared QuestionBank, builds a TimedQuiz, registers it and starts
 * its timer. A main-thread Handler redraws the remaining time every half second, from onCreateView
 * until onDestroyView removes the callback and cancels the timer. While the fragment is resumed, a
 * timer listener opens the end screen when time runs out. onPause detaches that listener, and
 * onResume goes straight to the end screen if the timer finished in the meantime.
 */
package com.quasafen.sabinaquiz.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.quiz.PlayerStats;
import app.quiz.Question;
import app.quiz.QuestionBank;
import app.quiz.QuestionLoader;
import app.quiz.QuizRegistry;
import app.quiz.TimedQuiz;
import app.prefs.PrefsHelper;

import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz con cuenta atrás
 */
public class CountDownFragment extends MyFragment
{
    /**
     * Bound to the main looper so updateRunnable can touch views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TimedQuiz timedQuiz;

    /**
     * Reschedules itself every 500 ms, so once posted it keeps running until removeCallbacks in
     * onDestroyView. It reads timedQuiz, which initGame sets before onCreateView posts this
     * runnable.
     */
    public final Runnable updateRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            counterText.setText(timedQuiz.getTimeText());
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Constructor con argumentos
     *
     * @param continueGame indica si es un juego nuevo o se continua uno abandonado
     * @return instancia de la clase actual
     */
    public static CountDownFragment newInstance(final boolean continueGame)
    {
        // MyFragment.restoreRecord reads continueGame: true, or no arguments at all, restores the
        // saved record on resume.
        final CountDownFragment fragment = new CountDownFragment();
        final Bundle args = new Bundle();
        args.putBoolean("continueGame", continueGame);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadNextQuestion()
    {
        // A null question means the registry has none left, which ends the game the same way the
        // timer running out does.
        this.question = QuizRegistry.getInstance().nextQuestion();
        if (question == null)
        {
            showEndScreen();
        }
        else
        {
            // Each question appears 500 ms after the call, so the previous answer's button colours
            // stay visible for that long.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    showQuestion(question);
                    updateStats(
                        QuizRegistry.getInstance().getScore(),
                        QuizRegistry.getInstance().getBestStreak()
                    );
                }
            }, 500);
        }
    }

    @Override
    public void setupLabels()
    {
        super.setupLabels();
        // Replaces the base class's counter hint with the countdown one; the listener set last is
        // the one that stays.
        setHintOnClick(counterLayout, getString(R.string.counterdown_text));
    }

    @Override
    public void initGame()
    {
        final QuestionBank qb = QuestionBank.getInstance();
        final List<Question> questions = new QuestionLoader()
            .loadQuestions(activity, QuestionLoader.countQuestions(activity));

        qb.setQuestions(questions);
        // The TimedQuiz is kept both in the registry and in timedQuiz; lifecycle methods use the
        // field, so both must refer to the same object.
        QuizRegistry.setInstance(
            this.timedQuiz = new TimedQuiz(
                QuestionBank.getInstance(),
                new ArrayList<>(),
                PrefsHelper.getString(activity, "pref_countdown_time", "00:30"),
                activity.getPlayerName()
            )
        );
        // The countdown length comes from the pref_countdown_time string, "00:30" when unset. The
        // timer starts before the first question's 500 ms delay.
        this.timedQuiz.startTimer();
    }

    @Override
    public void updateStats(
        final @NonNull PlayerStats score,
        final int record)
    {
        super.updateStats(score, record);
        // Overwrites the answered/total counter that the base class has just written, so this box
        // shows the time left instead.
        counterText.setText(timedQuiz.getTimeText());
    }

    @Override
    public View onCreateView(
        final @NonNull LayoutInflater inflater,
        final @Nullable ViewGroup container,
        final Bundle savedInstanceState)
    {
        final ViewGroup root = (ViewGroup) super.onCreateView(
            inflater,
            container,
            savedInstanceState
        );

        // A zero delay runs the first tick on the next loop pass, after super.onCreateView has
        // called initGame and set timedQuiz.
        handler.postDelayed(updateRunnable, 0);
        return root;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The timer is cancelled and updateRunnable taken off the handler with the view it updates.
        this.timedQuiz.cancelTimer();
        handler.removeCallbacks(updateRunnable);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // While paused, a timer that finishes is not acted on; onResume catches it through
        // getFinished.
        timedQuiz.setListener(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Covers a timer that ended while no listener was attached.
        if (timedQuiz.getFinished())
        {
            showEndScreen();
        }
        else
        {
            timedQuiz.setListener(new TimedQuiz.TimerListener()
            {
                @Override
                public void onTimerFinished()
                {
                    showEndScreen();
                }
            });
        }
    }

    public void showEndScreen()
    {
        activity.showFragment(new EndOfCountDownFragment());
    }
}
