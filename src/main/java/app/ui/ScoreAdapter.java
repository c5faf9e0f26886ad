/*
 * Binds stored ScoreRecord rows for one game mode to item_score views in a RecyclerView. The list
 * is read from a ScoreRepository once in the constructor and reloaded only after removeScoreAt or
 * clearScores change the store, and each repository use sits between open and close. Each row's
 * delete icon calls removeScoreAt with the position it was bound at, which deletes that record,
 * signals the removal and reads the list again.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ScoreRecord;
import app.score.db.ScoreRepository;

import com.quasafen.sabinaquiz.R;

import java.util.List;

/**
 * Lists stored scores for one game mode and lets rows be deleted.
 */
public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {
    public final Context context;
    public final int gameMode;
    public final ScoreRepository repository;
    public List<ScoreRecord> scores;

    /**
     * Holds the seven child views looked up once per inflated item_score view, so binding only
     * sets text, fonts and the delete listener.
     */
    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        public final TextView bestSeqView;
        public final TextView correctAnsView;
        public final TextView correctnessView;
        public final ImageView deleteButton;
        public final TextView nameView;
        public final TextView totalAnsView;
        public final TextView totalScoreView;

        public ScoreViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tvGamerName);
            this.totalScoreView = (TextView) view.findViewById(R.id.tvTotalScore);
            this.totalAnsView = (TextView) view.findViewById(R.id.tvTotalAnsScore);
            this.correctAnsView = (TextView) view.findViewById(R.id.tvCorrectAnsScore);
            this.bestSeqView = (TextView) view.findViewById(R.id.tvBestSeqScore);
            this.correctnessView = (TextView) view.findViewById(R.id.tvCorrectness);
            this.deleteButton = (ImageView) view.findViewById(R.id.delete);
        }
    }

    /**
     * Opens the repository only for the first read; scores is a snapshot that later changes to the
     * store reach only when one of the delete methods reloads it.
     */
    public ScoreAdapter(Context context, int gameMode) {
        this.context = context;
        this.gameMode = gameMode;
        this.repository = new ScoreRepository(context);
        this.repository.open();
        this.scores = this.repository.listByGameMode(gameMode);
        this.repository.close();
    }

    @Override
    public int getItemCount() {
        return this.scores.size();
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder scoreViewHolder, int position) {
        // The font is loaded from assets again on every bind, and all text views in the row share
        // it.
        Typeface createFromAsset = Typeface.createFromAsset(scoreViewHolder.itemView.getContext().getAssets(), "fonts/playtime.ttf");
        ScoreRecord scoreRecord = this.scores.get(position);
        scoreViewHolder.nameView.setTypeface(createFromAsset);
        scoreViewHolder.totalScoreView.setTypeface(createFromAsset);
        scoreViewHolder.totalScoreView.setText(String.valueOf(scoreRecord.getTotalScore()));
        scoreViewHolder.totalAnsView.setTypeface(createFromAsset);
        scoreViewHolder.correctAnsView.setTypeface(createFromAsset);
        scoreViewHolder.bestSeqView.setTypeface(createFromAsset);
        scoreViewHolder.nameView.setText(scoreRecord.getGamerName());
        Resources resources = this.context.getResources();
        // Each label uses a string resource as a format string filled with the record's single int
        // value.
        scoreViewHolder.totalAnsView.setText(String.format(resources.getString(R.string.total_answers), scoreRecord.getTotalAnswers()));
        scoreViewHolder.correctAnsView.setText(String.format(resources.getString(R.string.correct_answers), scoreRecord.getCorrectAnswers()));
        scoreViewHolder.bestSeqView.setText(String.format(resources.getString(R.string.best_correct_sequence), scoreRecord.getBestSequence()));
        scoreViewHolder.correctnessView.setTypeface(createFromAsset);
        scoreViewHolder.correctnessView.setText(String.format(resources.getString(R.string.correctness_rate), scoreRecord.getCorrectness()));
        // Captures the position at bind time; after a removal, notifyItemRangeChanged makes the
        // rows from that point rebind, so their listeners pick up current positions.
        scoreViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeScoreAt(position);
            }
        });
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_score, viewGroup, false));
    }

    /**
     * Deletes every stored score for this mode and reloads the now empty list.
     */
    public void clearScores() {
        this.repository.open();
        this.repository.deleteByGameMode(this.gameMode);
        this.scores = this.repository.listByGameMode(this.gameMode);
        // Notified after the reload so getItemCount already reports the new size.
        notifyDataSetChanged();
        this.repository.close();
    }

    /**
     * Deletes the record at position i of the current snapshot, so scores must still match what is
     * on screen.
     */
    public final void removeScoreAt(int i) {
        this.repository.open();
        this.repository.deleteScore(this.scores.get(i));
        // These calls only schedule updates; rows are rebound on a later layout pass, after scores
        // has been replaced by the list reloaded below.
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, this.scores.size());
        this.scores = this.repository.listByGameMode(this.gameMode);
        this.repository.close();
    }
}
