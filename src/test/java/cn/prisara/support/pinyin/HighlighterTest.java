/*
 * Checks where Highlighter puts color spans when a keyword matches a name directly or through its
 * pinyin. Each case passes the name, the keyword and PinyinConverter's text for the name, and a
 * helper lists the spans as start-end pairs.
 */
package cn.prisara.support.pinyin;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.prisara.explorer.ds.scan.PinyinConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighlighterTest {

    private static String spans(String name, String keyword) {
        Highlighter highlighter = new Highlighter(0xFFE33539);
        highlighter.setMatcher(new PinyinMatcher());
        // The third argument is the converted name, from which the pinyin matcher gets the
        // syllables.
        SpannableStringBuilder text = highlighter.highlight(name, keyword, PinyinConverter.toPinyin(name));
        StringBuilder found = new StringBuilder();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            found.append(text.getSpanStart(span)).append('-').append(text.getSpanEnd(span)).append(' ');
        }
        return found.toString().trim();
    }

    @Test
    public void highlightsDirectAndPinyinSyllableMatches() {
        // Matching ignores case: "plan" marks "Plan" at 3-7.
        assertEquals("3-7", spans("My Plan.txt", "plan"));
        // A syllable marks the one Chinese character it spells: "wen" marks character 0, "jian"
        // below marks character 1.
        assertEquals("0-1", spans("文件.txt", "wen"));
        assertEquals("1-2", spans("文件.txt", "jian"));
        assertEquals("2-6", spans("文件.txt", ".txt"));
        // No match gives no spans, hence an empty string.
        assertEquals("", spans("文件.txt", "zzz"));
    }
}
