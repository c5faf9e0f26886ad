/*
 * Shows and stores the result of a finished game. onCreateView inflates the end layout and
 * requests an interstitial ad. It then fills the result labels from the session held by
 * QuizRegistry and, only on a first creation, saves one score row with the current game mode. The
 * same product of correct answers, best streak and correctness rate feeds both the score label and
 * the saved row. Both buttons reset the registry, store an empty session and open a QuizFragment;
 * continue also stores a zero record first.
 */
package com.quasafen.sabinaquiz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.score.db.ScoreRepository;
import app.quiz.PlayerStats;
import app.quiz.QuizRegistry;
import app.quiz.QuizSession;
import app.util.SharedPrefs;
import app.prefs.PrefsHelper;

import com.quasafen.sabinaquiz.R;
import com.quasafen.sabinaquiz.activity.MainActivity;
import com.quasafen.toolslibrary.activity.CommonToolsActivity;

public class EndOfQuizFragment extends Fragment
{
    /**
     * Assigned only in bindResultViews, and only when a quiz is registered.
     */
    public TextView endGameText;
    /**
     * Host activity, set in onCreateView before any other method here uses it.
     */
    public MainActivity activity;

    /**
     * Calcular la puntuación del juego.
     */
    public final int computeScore(final int correct, final int best, final int rate)
    {
        // Plain product: 12 correct, best streak 5 and rate 80 give 4800, and any zero factor
        // gives 0.
        return correct * best * rate;
    }

    /**
     * Redirige al quiz.
     */
    public final void goToQuiz()
    {
        // Reinicializa el quiz para empezar un juego limpio.
        QuizRegistry.getInstance().reset();
        // With the registry reset and an empty PlayerStats stored, the next quiz screen restores
        // zeroed stats.
        SharedPrefs.storeSession(activity, new PlayerStats());

        activity.showFragment(new QuizFragment());
    }

    /**
     * Muestra las estadisticas del juego.
     */
    public void bindResultViews(@NonNull final ViewGroup root)
    {
        // With no registered quiz nothing is filled, and the labels keep their layout text.
        final QuizSession quiz = QuizRegistry.getInstance();

        if (quiz != null)
        {
            final PlayerStats session = quiz.getScore();

            endGameText = root.findViewById(R.id.end_game_text);
            endGameText.setTypeface(CommonToolsActivity.getTypeface());
            endGameText.setText(String.format(
                getResources().getString(R.string.end_of_game),
                activity.getPlayerName()
            ));

            // Each label gets one value through its format string; elem is reused for each view in
            // turn.
            TextView elem = root.findViewById(R.id.totalScore);
            elem.setText(String.format(
                getString(R.string.total_score),
                computeScore(
                    session.getCorrectAnswers(),
                    session.getBestStreak(),
                    session.getCorrectnessRate()
                )
            ));
            elem.setTypeface(CommonToolsActivity.getTypeface());

            elem = root.findViewById(R.id.totalAnswers);
            elem.setText(String.format(
                getString(R.string.total_answers),
                session.getTotalAnswers()
            ));
            elem.setTypeface(CommonToolsActivity.getTypeface());

            elem = root.findViewById(R.id.correctAnswers);
            elem.setText(String.format(
                getString(R.string.correct_answers),
                session.getCorrectAnswers()
            ));
            elem.setTypeface(CommonToolsActivity.getTypeface());

            elem = root.findViewById(R.id.correctAnswersRate);
            elem.setText(String.format(
                getString(R.string.correctness_rate),
                session.getCorrectnessRate()
            ));
            elem.setTypeface(CommonToolsActivity.getTypeface());

            elem = root.findViewById(R.id.bestSequence);
            elem.setText(String.format(
                getString(R.string.best_correct_sequence),
                session.getBestStreak()
            ));
            elem.setTypeface(CommonToolsActivity.getTypeface());

            // This value comes from the registry's best streak rather than the session's, so it
            // can differ from the best sequence shown above.
            elem = root.findViewById(R.id.overallRecord);
            elem.setText(String.format(
                getString(R.string.overall_record),
                quiz.getBestStreak()
            ));
            elem.setTypeface(CommonToolsActivity.getTypeface());
        }
    }

    /**
     * Continua con las preguntas del juego
     */
    public void onContinueClick()
    {
        // Stores 0 as the record before restarting, so a screen that restores RECORD starts from
        // zero.
        SharedPrefs.storeRecord(activity, 0);
        goToQuiz();
    }

    /**
     * Guarda las estadisticas del juego.
     */
    public void showStats()
    {
        final QuizSession quiz = QuizRegistry.getInstance();

        if (quiz != null)
        {
            final ScoreRepository repo = new ScoreRepository(activity);
            repo.open();
            final PlayerStats stats = quiz.getScore();

            // The repository is opened and closed around this one save. The game mode is stored as
            // a string and parsed here, with "0" when unset; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            repo.saveScore(
                computeScore(
                    stats.getCorrectAnswers(),
                    stats.getBestStreak(),
                    stats.getCorrectnessRate()
                ),
                stats.getTotalAnswers(),
                stats.getCorrectAnswers(),
                stats.getBestStreak(),
                stats.getCorrectnessRate(),
                stats.getName(),
                Integer.parseInt(
                    PrefsHelper.getString(activity, "pref_game_mode", "0")
                )
            );
            repo.close();
        }
    }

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

        // requireActivity throws if the fragment is not attached, so activity is non-null from
        // here on.
        activity = (MainActivity) super.requireActivity();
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
                // New game skips the zero record that the continue button stores.
                goToQuiz();
            }
        });

        return root;
    }
}
