/*
 * Builds a searchable key for a name. Each character is expanded to lowercase, toneless pinyin
 * using pinyin4j, with the original character kept beside it, and a TextConverter form of the
 * whole name is appended when it differs. The input must be non-null.
 */
package cn.prisara.explorer.ds.scan;

import cn.prisara.support.text.TextConverter;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinConverter {
	/**
	 * One shared output format is used: lowercase, "v" for ü, and no tone marks.
	 */
	private static HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
	
	static {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static String toPinyin(String chinese) {
		String pinyin = "";
		boolean first = true;
		for (int i = 0; i < chinese.length(); i++) {
			String word = new Character(chinese.charAt(i)).toString();

			String pinyinTemp = "";
			try {
				pinyinTemp = PinyinHelper.toHanyuPinyinString(word, format, "");
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}

			// When the result equals the character itself, the character is copied unchanged.
			// Otherwise it becomes "*pinyin*char"; for a character whose pinyin is "zhong", that
			// gives "*zhong*" followed by the character.
			if (!word.equals(pinyinTemp)) {
				pinyinTemp = "*" + pinyinTemp + "*" + word;
				if (first) {
					// For the first character only, the first pinyin letter is prefixed, turning
					// "*zhong*X" into "z*zhong*X".
					pinyinTemp = pinyinTemp.substring(1, 2) + pinyinTemp;
				}
			}

			pinyin += pinyinTemp;
			first = false;
		}
		
		String converted = TextConverter.convert(chinese);
		// The converted name is appended after "|" only when it differs from the built string.
		if(!converted.equals(pinyin)) {
			pinyin += "|" + converted;
		}
		
		return pinyin;
	}

}
