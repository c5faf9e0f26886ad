/*
 * Base class for the score lists. onCreateView inflates the score layout, caches the activity,
 * applies the shared typeface to the header and prepares a RecyclerView with a linear layout.
 * Subclasses then call setupAdapter with their quiz type, which creates the ScoreAdapter. The
 * delete menu action later clears that adapter after the user confirms in a dialog.
 */
package com.quasafen.sabinaquiz.fragment;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;

import app.ui.ScoreAdapter;

import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.activity.MainActivity;
import com.quasafen.toolslibrary.activity.CommonToolsActivity;

/**
 * Fragment that shows all points and highscores.
 */

@SuppressWarnings("deprecation")
public class ScoreMyFragment extends Fragment {
    
    public MainActivity activity;
    public RecyclerView recyclerView;
    public ScoreAdapter adapter;
    
    /**
     * This needs the activity field, so it works only after this class's onCreateView. The adapter
     * is also kept in a field so the delete action can reach it.
     */
    public void setupAdapter(RecyclerView recyclerView, int quizType) {
        recyclerView.setAdapter(adapter = new ScoreAdapter(activity, quizType));
    }
    
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first stops the delete entry from being added twice on top of items already in
        // the menu.
        menu.clear();
        
        inflater.inflate(R.menu.delete, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_delete);
        Drawable drawable = menuItem.getIcon();
        // SRC_ATOP keeps the icon's shape and replaces its colour with the background colour.
        drawable.setColorFilter(getResources().getColor(R.color.background), PorterDuff.Mode.SRC_ATOP);
        
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score_quiz, container, false);
        // activity must be set here, before subclasses call setupAdapter, which passes it to the
        // adapter.
        activity = (MainActivity) super.getActivity();
        TextView tvScore = view.findViewById(R.id.tvScore);
        tvScore.setTypeface(CommonToolsActivity.getTypeface());
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView = view.findViewById(R.id.recycler);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        return view;
    }
    
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The menu is rebuilt on every prepare, and a fragment that is not visible leaves it
        // empty.
        menu.clear();
        if (isVisible()) {
            MenuInflater inflater = activity.getMenuInflater();
            inflater.inflate(R.menu.delete, menu);
        }
        super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_delete) {
            // The dialog icon is tinted with the accent colour only when the drawable could be
            // loaded.
            Drawable icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_delete);
            
            if (icon != null) {
                icon.setColorFilter(getResources().getColor(R.color.accent_color), PorterDuff.Mode.SRC_ATOP);
            }
            
            // Yes calls clearScores on this page's adapter. No has no listener, so it only closes
            // the dialog.
            new AlertDialog.Builder(activity, R.style.dialogStyle)
                    .setIcon(icon)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.really_delete_all)
                    .setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> adapter.clearScores())
                    .setNegativeButton(R.string.no, null)
                    .show();
            // Returning true marks the item as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
