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

/**
 * Reads questions from a raw resource with one non-empty line per question; the title comes before
 * "&" and the correct answer sits in parentheses.
 */
public class QuestionLoader {
    public static int countQuestions(Context context) {
        return readQuestionLines(context).size();
    }

    /**
     * Skips empty lines; on any read error it logs and returns the lines gathered so far.
     */
    public static List<String> readQuestionLines(Context context) {
        ArrayList arrayList = new ArrayList();
        try {
            InputStream openRawResource = context.getResources().openRawResource(R.raw.sabina_questions);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
            String str = "";
            while (str != null) {
                if (!str.equals("")) {
                    arrayList.add(str);
                }
                str = bufferedReader.readLine();
            }
            openRawResource.close();
        } catch (Exception e) {
            Log.e("ERROR", "Error reading file from raw resource", e);
        }
        return arrayList;
    }

    /**
     * Draws i questions independently, so the same line can appear more than once.
     */
    public List<Question> loadQuestions(Context context, int i) {
        LinkedList linkedList = new LinkedList();
        List<String> readQuestionLines = readQuestionLines(context);
        for (int i2 = 0; i2 < i; i2++) {
            linkedList.add(pickQuestion(readQuestionLines));
        }
        return linkedList;
    }

    /**
     * Builds four answers: the line's own answer as correct plus three distinct wrong ones taken
     * from other lines.
     */
    public final Question pickQuestion(List<String> list) {
        int randomIndexExcluding = randomIndexExcluding(list.size(), -1);
        String str = (String) list.get(randomIndexExcluding);
        String substring = str.substring(str.indexOf("(") + 1, str.indexOf(")"));
        LinkedList linkedList = new LinkedList();
        linkedList.add(new Answer(substring, true));
        HashMap hashMap = new HashMap();
        for (int i = 0; i < 3; i++) {
            int randomIndexExcluding2;
            String str2;
            // draw until the wrong answer differs from the correct one and from those already taken
            do {
                randomIndexExcluding2 = randomIndexExcluding(list.size(), randomIndexExcluding);
                String str3 = (String) list.get(randomIndexExcluding2);
                str2 = str3.substring(str3.indexOf("(") + 1, str3.indexOf(")"));
            } while (substring.equals(str2) || hashMap.containsKey(str2));
            hashMap.put(str2, Integer.valueOf(randomIndexExcluding2));
            linkedList.add(new Answer(str2, false));
        }
        return new Question(str.substring(0, str.indexOf("&")), linkedList);
    }

    /**
     * Returns an index in [0, i) other than i2 by retrying; i must be at least 1, or 2 when i2 is
     * in range.
     */
    public final int randomIndexExcluding(int i, int i2) {
        int floor = (int) Math.floor(Math.random() * ((double) i));
        if (floor == i2) {
            floor = randomIndexExcluding(i, i2);
        }
        return floor;
    }
}
