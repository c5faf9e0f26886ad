/*
 * Builds quiz questions from a raw text resource, one per non-empty line: the text before the
 * first '&' becomes the title and the text between the first '(' and the first ')' becomes the
 * correct answer. pickQuestion takes a random line for the question and draws three wrong answers
 * from other lines, so each question holds four options with the correct one first.
 */
package app.quiz;

import android.content.Context;
import android.util.Log;

import com.quasafen.sabinaquiz.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QuestionLoader {
    public static int countQuestions(Context context) {
        return readQuestionLines(context).size();
    }

    /**
     * The loop starts from an empty string so the first pass adds nothing before the first read;
     * blank lines are skipped. Any failure is logged and the lines read so far are returned,
     * possibly none.
     */
    public static List<String> readQuestionLines(Context context) {
        List<String> lines = new ArrayList<>();
        try {
            InputStream input = context.getResources().openRawResource(R.raw.sabina_questions);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            String line = "";
            while (line != null) {
                if (!line.equals("")) {
                    lines.add(line);
                }
                line = reader.readLine();
            }
            input.close();
        } catch (Exception e) {
            Log.e("ERROR", "Error reading file from raw resource", e);
        }
        return lines;
    }

    /**
     * Draws count questions independently, so the same line can appear more than once.
     */
    public List<Question> loadQuestions(Context context, int count) {
        List<Question> questions = new LinkedList<>();
        List<String> lines = readQuestionLines(context);
        for (int i = 0; i < count; i++) {
            questions.add(pickQuestion(lines));
        }
        return questions;
    }

    public final Question pickQuestion(List<String> lines) {
        // Passing -1 excludes nothing, since no index is negative.
        int index = randomIndexExcluding(lines.size(), -1);
        String line = lines.get(index);
        // For "Capital of France?&(Paris)" this yields "Paris", and the title below is "Capital of
        // France?". A line lacking ')' or '&' makes substring throw.
        String correct = line.substring(line.indexOf("(") + 1, line.indexOf(")"));
        List<Answer> answers = new LinkedList<>();
        answers.add(new Answer(correct, true));
        // Only its keys are read, to reject repeated wrong answers. The other lines must offer at
        // least three distinct answer texts besides the correct one, or the retry loop below does
        // not end.
        Map<String, Integer> taken = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            int otherIndex;
            String wrong;
            // draw until the wrong answer differs from the correct one and from those already taken
            do {
                otherIndex = randomIndexExcluding(lines.size(), index);
                String other = lines.get(otherIndex);
                wrong = other.substring(other.indexOf("(") + 1, other.indexOf(")"));
            } while (correct.equals(wrong) || taken.containsKey(wrong));
            taken.put(wrong, otherIndex);
            answers.add(new Answer(wrong, false));
        }
        return new Question(line.substring(0, line.indexOf("&")), answers);
    }

    /**
     * Returns an index in [0, size) other than excluded by retrying; size must be at least 1, or 2
     * when excluded is in range.
     */
    public final int randomIndexExcluding(int size, int excluded) {
        int index = (int) Math.floor(Math.random() * size);
        if (index == excluded) {
            index = randomIndexExcluding(size, excluded);
        }
        return index;
    }
}
