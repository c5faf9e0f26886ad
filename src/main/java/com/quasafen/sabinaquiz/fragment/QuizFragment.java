/*
 * Runs a quiz session. initGame reads the question count from preferences (default 20), fills the
 * shared question bank and installs a fresh BaseQuiz as the registry's current quiz.
 * loadNextQuestion then pulls questions from that registry until it returns null, at which point
 * the end-of-quiz screen replaces this one. A listener built in onCreateView restarts the game
 * whenever the question count changes. That listener is only registered between onResume and
 * onPause.
 */
package com.quasafen.sabinaquiz.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import app.quiz.BaseQuiz;
import app.quiz.QuestionBank;
import app.quiz.QuestionLoader;
import app.quiz.QuizRegistry;
import app.prefs.PrefsHelper;

import com.quasafen.sabinaquiz.activity.MainActivity;

import java.util.ArrayList;

/**
 * Fragment for the quiz
 */

public class QuizFragment extends MyFragment {

    public SharedPreferences prefs;
    public SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    /**
     * The flag travels in the arguments bundle, so it is kept when the framework re-creates the
     * fragment.
     */
    public static QuizFragment newInstance(boolean continueGame) {
        QuizFragment frag = new QuizFragment();
        Bundle args = new Bundle();
        args.putBoolean("continueGame", continueGame);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void loadNextQuestion() {
        // A null result marks the end of the quiz. The question is kept in the inherited field so
        // the delayed runnable shows this same one.
        question = QuizRegistry.getInstance().nextQuestion();
        if (question == null) {
            showEndOfQuiz();
        } else {
            // show the next question after a short delay
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper keeps the UI calls on the UI thread. Score and best
            // streak are read when the runnable runs, 500 ms later, not when it is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showQuestion(question);
                    updateStats(QuizRegistry.getInstance().getScore(), QuizRegistry.getInstance().getBestStreak());
                }
            }, 500);
        }
    }

    @Override
    public void initGame() {
        // How many questions
        int questionCount = PrefsHelper.getIntOr(activity,
                "pref_num_questions", 20);
        // The bank must be filled before BaseQuiz is built on it. setInstance replaces any running
        // quiz, so a restart starts again from zero score with an empty list.
        QuestionBank.getInstance().setQuestions(new QuestionLoader().loadQuestions(activity, questionCount));
        QuizRegistry.setInstance(new BaseQuiz(QuestionBank.getInstance(), new ArrayList<>(), activity.getPlayerName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The activity is assigned inside this call so it is set before initGame or
        // loadNextQuestion use it. requireActivity throws if the fragment is not attached.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity = (MainActivity) super.requireActivity());
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                // Only a change of question count restarts the game, and other keys are ignored.
                if (key.equals("pref_num_questions")) {
                    // A new quiz of the new length is built and then started from its first
                    // question.
                    initGame();
                    loadNextQuestion();
                }
            }
        };

        return rootView;
    }

    @Override
    public void onPause() {
        // Because the listener is removed while paused, changes made meanwhile, for example on a
        // settings screen, are not delivered to this fragment.
        super.onPause();
        // Unregisters in onPause and registers again in onResume.
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    public void showEndOfQuiz() {
        // The activity swaps in EndOfQuizFragment in place of this screen.
        activity.showFragment(new EndOfQuizFragment());
    }
}
