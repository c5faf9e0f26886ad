package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import app.quiz.Answer;
import app.util.TextWrapper;

import com.quasafen.sabinaquiz.R;

import java.util.List;
import java.util.Objects;

/**
 * Builds one answer button per Answer in the list passed in, which is kept by reference.
 */
public class QuizAnswerAdapter extends ArrayAdapter<Answer> {
    public final List<Answer> answers;
    public final Context context;
    public final View.OnClickListener clickListener;

    public QuizAnswerAdapter(Context context, int i, List<Answer> list, View.OnClickListener onClickListener) {
        super(context, i, list);
        this.context = context;
        this.answers = list;
        this.clickListener = onClickListener;
    }

    /**
     * Wraps text at 20 characters and picks the small text size only for text over 20 characters
     * that wraps or exceeds 40.
     */
    public final void bindAnswerButton(Button button, String str) {
        String wrapText = TextWrapper.wrapText(str, 20);
        button.setText(wrapText);
        button.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/playtime.ttf"));
        // Below API 22 the button background is painted with the accent colour directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            button.setBackgroundColor(getContext().getResources().getColor(R.color.accent_color));
        }
        int countLines = TextWrapper.countLines(wrapText);
        int length = str.length();
        // For example, 25 characters on one line stays big, 25 characters on two lines goes small,
        // and 45 characters always goes small.
        if (length > 20 && (countLines > 1 || length > 40)) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.answer_small_size));
        } else {
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.answer_big_size));
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = null;
        LayoutInflater from = LayoutInflater.from(this.context);
        if (from != null) {
            view2 = from.inflate(R.layout.quiz_answer, viewGroup, false);
            Button button = (Button) view2.findViewById(R.id.answer);
            Answer answer = (Answer) this.answers.get(i);
            // The parent height is shifted right by the answer count (4 answers divides by 16),
            // minus 18, with a floor of button_size plus 18.
            button.setHeight(Math.max(((int) Math.floor((double) (viewGroup.getHeight() >> this.answers.size()))) - 18, ((int) getContext().getResources().getDimension(R.dimen.button_size)) + 18));
            button.setOnClickListener(this.clickListener);
            bindAnswerButton(button, answer.getText());
        }
        // view2 stays null only if no LayoutInflater was returned; this turns that case into an
        // immediate exception.
        Objects.requireNonNull(view2);
        return view2;
    }
}
