/*
 * Shows saved countdown-mode scores by reusing the shared list setup and binding a ScoreAdapter
 * for quiz type 1, the second tab of ScoreMainFragment.
 */
package com.quasafen.sabinaquiz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ScoreCountDownFragment extends ScoreMyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // quiz type 1: countdown
        setupAdapter(recyclerView, 1);
        return view;
    }

}
