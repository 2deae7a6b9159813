/*
 * Holds the last keyword and the span where it was found; match sets both, matchPart tests
 * syllables against that keyword, and reset clears only the span.
 */
package cn.prisara.support.pinyin;

import java.util.Locale;

/** Finds a keyword in a text, ignoring case, and tells whether a pinyin syllable starts with it. */
public class PinyinMatcher {
    private String keyword = "";
    private int start;
    private int end;

    public void match(String text, String word) {
        keyword = word == null ? "" : word.toLowerCase(Locale.ROOT);
        // An empty keyword is never searched, and a miss leaves the span at 0 to 0; for "MyFile"
        // and "file", start is 2 and end 6.
        int index = keyword.length() == 0 ? -1 : text.toLowerCase(Locale.ROOT).indexOf(keyword);
        start = index < 0 ? 0 : index;
        end = index < 0 ? 0 : index + keyword.length();
    }

    public boolean matchPart(String part, boolean exact) {
        String syllable = part.toLowerCase(Locale.ROOT);
        return keyword.length() > 0 && (exact ? syllable.equals(keyword) : syllable.startsWith(keyword));
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void reset() {
        start = 0;
        end = 0;
    }
}
