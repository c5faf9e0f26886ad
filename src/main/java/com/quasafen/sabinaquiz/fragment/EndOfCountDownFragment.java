/*
 * End screen after a countdown game. It reuses EndOfQuizFragment's result labels, then replaces
 * the heading with the time-expired text. Building the view requests an interstitial ad and saves
 * the game's score only on a first creation. The new-game button resets the registered quiz,
 * stores an empty session and opens a fresh CountDownFragment. The continue button takes the base
 * path into a plain QuizFragment.
 */
package com.quasafen.sabinaquiz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.quiz.PlayerStats;
import app.quiz.QuizRegistry;
import app.util.SharedPrefs;
import app.prefs.PrefsHelper;

import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.activity.MainActivity;

public class EndOfCountDownFragment extends EndOfQuizFragment
{
    private void startCountDown()
    {
        // Reinicializa el quiz para empezar un juego limpio.
        QuizRegistry.getInstance().reset();

        // An empty PlayerStats is stored, so the session restored on the next onResume starts from
        // zero.
        final PlayerStats stats = new PlayerStats();
        SharedPrefs.storeSession(activity, stats);

        // No arguments are set, so restoreRecord in the new fragment sees null arguments and
        // reloads the stored record.
        activity.showFragment(new CountDownFragment());
    }

    @Override
    public void bindResultViews(@NonNull final ViewGroup root)
    {
        super.bindResultViews(root);
        endGameText.setText(String.format(
            getResources().getString(R.string.counter_down_expire),
            activity.getPlayerName()
        ));
    }

    @Override
    public View onCreateView(
        final @NonNull LayoutInflater inflater,
        final @Nullable ViewGroup container,
        final Bundle savedInstanceState)
    {
        final ViewGroup root = (ViewGroup) inflater.inflate(
            R.layout.fragment_end_of_quiz,
            container,
            false
        );

        // The host must be a MainActivity, and the field must be set before bindResultViews, which
        // reads the player name through it.
        activity = (MainActivity) super.getActivity();
        activity.loadInterstitialAd(
            getString(R.string.interstitial_id),
            PrefsHelper.getInt(activity, "launches")
        );

        // Enlaza las vistas.
        bindResultViews(root);

        // Guarda las estadísticas del juego, once: a view rebuilt from saved state keeps the row
        // already saved.
        if (savedInstanceState == null)
        {
            showStats();
        }

        // Recuperar los componentes.
        final Button continueGame = root.findViewById(R.id.continue_game);
        final Button newGame = root.findViewById(R.id.new_game);

        activity.applyButtonStyle(continueGame);
        activity.applyButtonStyle(newGame);

        continueGame.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View v)
            {
                onContinueClick();
            }
        });

        newGame.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View v)
            {
                startCountDown();
            }
        });
        return root;
    }
}
