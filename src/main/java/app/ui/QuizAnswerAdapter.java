/*
 * List adapter that renders each Answer as a Button from the quiz_answer layout, with all buttons
 * sharing one click listener from the caller. getView sizes each button from the parent's height
 * and the answer count, then bindAnswerButton sets wrapped text, the font and a text size chosen
 * from the answer's length.
 */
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

public class QuizAnswerAdapter extends ArrayAdapter<Answer> {
    public final List<Answer> answers;
    public final Context context;
    public final View.OnClickListener clickListener;

    public QuizAnswerAdapter(Context context, int resource, List<Answer> answers, View.OnClickListener onClickListener) {
        super(context, resource, answers);
        this.context = context;
        this.answers = answers;
        this.clickListener = onClickListener;
    }

    public final void bindAnswerButton(Button button, String text) {
        // Wraps at 20, the same width the size rule below tests the raw length against.
        String wrapText = TextWrapper.wrapText(text, 20);
        button.setText(wrapText);
        button.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/playtime.ttf"));
        // Below API 22 the background is set to the accent colour explicitly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            button.setBackgroundColor(getContext().getResources().getColor(R.color.accent_color));
        }
        int countLines = TextWrapper.countLines(wrapText);
        int length = text.length();
        // Small text applies only to answers over 20 characters that either wrap onto several
        // lines or exceed 40: a 30-character answer on one line stays big, while a 45-character
        // one turns small.
        if (length > 20 && (countLines > 1 || length > 40)) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.answer_small_size));
        } else {
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.answer_big_size));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (inflater != null) {
            view = inflater.inflate(R.layout.quiz_answer, parent, false);
            Button button = view.findViewById(R.id.answer);
            Answer answer = this.answers.get(position);
            // Height in pixels is the parent's height shifted right by the answer count, less 18,
            // but never below the button_size dimension plus 18: a 1600 px parent with 4 answers
            // gives 1600 >> 4 = 100, minus 18 = 82, so any larger floor wins.
            button.setHeight(Math.max((parent.getHeight() >> this.answers.size()) - 18, ((int) getContext().getResources().getDimension(R.dimen.button_size)) + 18));
            button.setOnClickListener(this.clickListener);
            bindAnswerButton(button, answer.getText());
        }
        // view stays null only if no LayoutInflater was returned; this turns that case into an
        // immediate exception.
        Objects.requireNonNull(view);
        return view;
    }
}
