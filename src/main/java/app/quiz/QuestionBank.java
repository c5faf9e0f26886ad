/*
 * Single shared store of questions, created lazily by getInstance, with a map from each tag to the
 * questions carrying it. questions starts null, so setQuestions, which replaces the list and
 * rebuilds that map, must run before getCount, getQuestions or filterByTags.
 */
package app.quiz;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

public class QuestionBank {
    public static QuestionBank instance;
    public Map<String, List<Question>> tagIndex;
    public List<Question> questions;

    public static QuestionBank getInstance() {
        if (instance == null) {
            instance = new QuestionBank();
        }
        return instance;
    }

    /**
     * Keeps a question when any of its tags appears in the given list, in bank order; it iterates
     * each question's tags directly, so every question is expected to have a non-null tag list
     * here.
     */
    public List<Question> filterByTags(List<String> tags) {
        List<Question> filtered = new LinkedList<>();
        for (Question question : this.questions) {
            boolean tagged = false;
            for (String tag : question.getTags()) {
                if (tags.contains(tag)) {
                    tagged = true;
                    break;
                }
            }
            if (tagged) {
                filtered.add(question);
            }
        }
        return filtered;
    }

    public int getCount() {
        return this.questions.size();
    }

    public List<Question> getQuestions() {
        return this.questions;
    }

    /**
     * Builds a fresh map on each call; questions with null tags are skipped, and a question
     * listing the same tag twice is added to that tag's list twice.
     */
    public final void buildTagIndex() {
        this.tagIndex = new HashMap<>();
        for (Question question : this.questions) {
            List<String> tags = question.getTags();
            if (tags != null) {
                for (String tag : tags) {
                    List<Question> list = this.tagIndex.get(tag);
                    if (list == null) {
                        this.tagIndex.put(tag, new Vector<>());
                        list = this.tagIndex.get(tag);
                    }
                    Objects.requireNonNull(list);
                    list.add(question);
                    this.tagIndex.put(tag, list);
                }
            }
        }
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        buildTagIndex();
    }
}
