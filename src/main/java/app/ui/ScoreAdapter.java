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
     * Loads the scores once at construction, opening and closing the repository around the query.
     */
    public ScoreAdapter(Context context, int gameMode) {
        this.context = context;
        this.gameMode = gameMode;
        ScoreRepository scoreRepository = new ScoreRepository(context);
        this.repository = scoreRepository;
        scoreRepository.open();
        this.scores = this.repository.listByGameMode(gameMode);
        this.repository.close();
    }

    @Override
    public int getItemCount() {
        return this.scores.size();
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder scoreViewHolder, int i) {
        // The delete listener captures this bind-time position rather than the holder's current
        // position.
        int position = i;
        // The font is loaded from assets again on every bind.
        Typeface createFromAsset = Typeface.createFromAsset(scoreViewHolder.itemView.getContext().getAssets(), "fonts/playtime.ttf");
        ScoreRecord scoreRecord = (ScoreRecord) this.scores.get(position);
        scoreViewHolder.nameView.setTypeface(createFromAsset);
        scoreViewHolder.totalScoreView.setTypeface(createFromAsset);
        scoreViewHolder.totalScoreView.setText(String.valueOf(scoreRecord.getTotalScore()));
        scoreViewHolder.totalAnsView.setTypeface(createFromAsset);
        scoreViewHolder.correctAnsView.setTypeface(createFromAsset);
        scoreViewHolder.bestSeqView.setTypeface(createFromAsset);
        scoreViewHolder.nameView.setText(scoreRecord.getGamerName());
        TextView textView = scoreViewHolder.totalAnsView;
        Resources resources = this.context.getResources();
        int totalAnswersRes = R.string.total_answers;
        Object[] totalArgs = new Object[1];
        totalArgs[0] = Integer.valueOf(scoreRecord.getTotalAnswers());
        textView.setText(String.format(resources.getString(totalAnswersRes), totalArgs));
        TextView textView2 = scoreViewHolder.correctAnsView;
        String string = this.context.getResources().getString(R.string.correct_answers);
        Object[] correctArgs = new Object[1];
        correctArgs[0] = Integer.valueOf(scoreRecord.getCorrectAnswers());
        textView2.setText(String.format(string, correctArgs));
        TextView textView3 = scoreViewHolder.bestSeqView;
        String string2 = this.context.getResources().getString(R.string.best_correct_sequence);
        Object[] bestSeqArgs = new Object[1];
        bestSeqArgs[0] = Integer.valueOf(scoreRecord.getBestSequence());
        textView3.setText(String.format(string2, bestSeqArgs));
        scoreViewHolder.correctnessView.setTypeface(createFromAsset);
        TextView textView4 = scoreViewHolder.correctnessView;
        String string3 = this.context.getResources().getString(R.string.correctness_rate);
        Object[] correctnessArgs = new Object[1];
        correctnessArgs[0] = Integer.valueOf(scoreRecord.getCorrectness());
        textView4.setText(String.format(string3, correctnessArgs));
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
        notifyDataSetChanged();
        this.repository.close();
    }

    /**
     * Deletes by the record at position i, notifies the removal and shifts later rows, then
     * reloads the list from the repository.
     */
    public final void removeScoreAt(int i) {
        this.repository.open();
        this.repository.deleteScore((ScoreRecord) this.scores.get(i));
        notifyItemRemoved(i);
        // The range uses the list size from before the reload.
        notifyItemRangeChanged(i, this.scores.size());
        this.scores = this.repository.listByGameMode(this.gameMode);
        this.repository.close();
    }
}
