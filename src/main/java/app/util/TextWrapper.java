/*
 * Breaks a text into at most three lines for display by filling each line greedily with whole
 * words, and counts the lines of a text. Text that already fits, or that has no space to break at,
 * comes back unchanged.
 */
package app.util;

public class TextWrapper {


    public static String wrapText(String text, int maxLen) {
        int len = text.length();
        if (len <= maxLen) {
            return text;
        } else {
            if (!text.contains(" ")) {
                return text;
            }
            String[] words = text.split(" ");
            // Text up to twice maxLen gets two lines, longer text gets three. In both cases the
            // last line takes all the remaining words, with no length limit.
            if (len <= 2 * maxLen) {
                StringBuilder first = new StringBuilder();
                StringBuilder second = new StringBuilder();
                for (String word : words) {
                    // A word joins the first line only while the line's length, including its
                    // trailing space, plus the word stays below maxLen. For "aa bb cc" with maxLen
                    // 5, "aa " goes on the first line, but 3 + 2 is not below 5, so the result is
                    // "aa \nbb cc".
                    if (first.length() + word.length() < maxLen && second.length() == 0) {
                        first.append(word).append(" ");
                    } else {
                        second.append(word).append(" ");
                    }
                }
                // Drops the trailing space of the last line only, which is empty when trailing
                // spaces alone took the text over maxLen. Consecutive spaces create empty words,
                // which are kept as extra spaces.
                return first + "\n" + second.substring(0, Math.max(0, second.length() - 1));
            } else {
                StringBuilder first = new StringBuilder();
                StringBuilder second = new StringBuilder();
                StringBuilder third = new StringBuilder();
                for (String word : words) {
                    // Once a word has gone to a later line, no following word returns to an
                    // earlier one, even if it would fit there.
                    if (first.length() + word.length() < maxLen && second.length() == 0 && third.length() == 0) {
                        first.append(word).append(" ");
                    } else if (second.length() + word.length() < maxLen && third.length() == 0) {
                        second.append(word).append(" ");
                    } else {
                        third.append(word).append(" ");
                    }
                }
                return first + "\n" + second + "\n" + third.substring(0, Math.max(0, third.length() - 1)) ;
            }
        }
    }

    public static int countLines(String text) {
        // Counts CRLF, CR and LF breaks. split drops trailing empty strings, so "a\n" counts 1, ""
        // counts 1 and "\n" counts 0.
        String[] lines = text.split("\r\n|\r|\n");
        return  lines.length;
    }
}
