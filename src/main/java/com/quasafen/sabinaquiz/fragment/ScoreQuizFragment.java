/*
 * Shows saved regular-quiz scores by running the shared ScoreMyFragment setup and then binding a
 * ScoreAdapter for quiz type 0, the first tab of ScoreMainFragment.
 */
package com.quasafen.sabinaquiz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Fragment that shows all points and highscores.
 */

@SuppressWarnings("deprecation")
public class ScoreQuizFragment extends ScoreMyFragment {
    
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The super call must come first, because it creates recyclerView and sets the activity
        // that setupAdapter uses.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // quiz type 0: regular quiz
        setupAdapter(recyclerView, 0);
        return view;
    }
}
