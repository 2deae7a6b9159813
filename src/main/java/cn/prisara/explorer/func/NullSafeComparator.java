package cn.prisara.explorer.func;

import java.util.Comparator;

final class NullSafeComparator implements Comparator {
	@Override
	public final int compare(Object paramObject1, Object paramObject2) {
		String str1 = (String) paramObject1;
		String str2 = (String) paramObject2;
		int i = 0;
		if (str1 != null)
			i = str1.compareTo(str2);
		return i;
	}
}
