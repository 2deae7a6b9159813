/*
 * Compares keys as strings. A null first key compares equal to anything; otherwise
 * String.compareTo decides.
 */
package cn.prisara.explorer.func;

import java.util.Comparator;

final class NullSafeComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		String str1 = (String) first;
		String str2 = (String) second;
		int i = 0;
		if (str1 != null)
			i = str1.compareTo(str2);
		return i;
	}
}
