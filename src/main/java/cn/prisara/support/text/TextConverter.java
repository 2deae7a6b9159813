/*
 * Turns text into pinyin through pinyin4j with one format set once in a static block, joining the
 * syllables with no separator. The output is toneless and lower case.
 */
package cn.prisara.support.text;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Spells Chinese characters out in toneless lower-case pinyin, leaving other characters as they are. */
public final class TextConverter {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // WITH_V writes ü as v, so the toneless output stays in plain ASCII letters.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String convert(String text) {
        try {
            return PinyinHelper.toHanyuPinyinString(text, FORMAT, "");
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return text;
        }
    }
}
