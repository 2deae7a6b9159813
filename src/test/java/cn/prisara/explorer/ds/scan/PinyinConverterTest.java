/*
 * Pins the text that PinyinConverter.toPinyin produces for file names.
 */
package cn.prisara.explorer.ds.scan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinConverterTest {

    @Test
    public void chineseGetsSyllablesTheFirstLetterAndThePinyinTail() {
        // A name with no Chinese comes back unchanged.
        assertEquals("File_01.txt", PinyinConverter.toPinyin("File_01.txt"));
        // A leading first letter, each Chinese character preceded by its syllable with '*'
        // between, then '|' and the name with each character replaced by its syllable.
        assertEquals("w*wen*文*jian*件|wenjian", PinyinConverter.toPinyin("文件"));
        assertEquals("a*wen*文.txt|awen.txt", PinyinConverter.toPinyin("a文.txt"));
    }
}
