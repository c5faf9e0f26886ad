package app.quiz;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

/**
 * Lazily created singleton holding all questions and an index from tag to questions.
 */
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
     * Keeps questions having at least one tag in the list and preserves their order; a question
     * with null tags throws here.
     */
    public List<Question> filterByTags(List<String> list) {
        LinkedList linkedList = new LinkedList();
        for (Question question : this.questions) {
            Iterator it = question.getTags().iterator();
            boolean z = false;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (list.contains((String) it.next())) {
                    z = true;
                    break;
                }
            }
            if (z) {
                linkedList.add(question);
            }
        }
        return linkedList;
    }

    public int getCount() {
        return this.questions.size();
    }

    public List<Question> getQuestions() {
        return this.questions;
    }

    /**
     * Rebuilt on every setQuestions; a question appears under each of its tags, and questions with
     * null tags are skipped.
     */
    public final void buildTagIndex() {
        this.tagIndex = new HashMap();
        for (Question question : this.questions) {
            List tags = question.getTags();
            if (tags != null) {
                Iterator it = tags.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    List list = (List) this.tagIndex.get(str);
                    if (list == null) {
                        this.tagIndex.put(str, new Vector());
                        list = (List) this.tagIndex.get(str);
                    }
                    Objects.requireNonNull(list);
                    ((List) list).add(question);
                    this.tagIndex.put(str, list);
                }
            }
        }
    }

    public void setQuestions(List<Question> list) {
        this.questions = list;
        buildTagIndex();
    }
}
