/*
 * Compares two objects by their toString text, walking both strings together: equal characters are
 * skipped, and where both sides hold digits the whole digit runs are compared as numbers.
 */
package cn.prisara.support.sort;

import java.math.BigInteger;
import java.util.Comparator;

/** Orders keys by their text, comparing runs of digits by their numeric value ("a2" before "a10"). */
public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Object first, Object second) {
        String a = first.toString();
        String b = second.toString();
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            if (Character.isDigit(a.charAt(i)) && Character.isDigit(b.charAt(j))) {
                int startA = i;
                int startB = j;
                while (i < a.length() && Character.isDigit(a.charAt(i))) {
                    i++;
                }
                while (j < b.length() && Character.isDigit(b.charAt(j))) {
                    j++;
                }
                // BigInteger compares runs of any length without overflow; "007" equals "7" here,
                // so the walk goes on.
                int result = new BigInteger(a.substring(startA, i)).compareTo(new BigInteger(b.substring(startB, j)));
                if (result != 0) {
                    return result;
                }
            } else {
                if (a.charAt(i) != b.charAt(j)) {
                    // The char difference orders by UTF-16 value, so 'B' sorts before 'a'.
                    return a.charAt(i) - b.charAt(j);
                }
                i++;
                j++;
            }
        }
        // When one string runs out first, the one with more left sorts later; if both end
        // together, compareTo breaks ties such as "a07" before "a7".
        int rest = (a.length() - i) - (b.length() - j);
        return rest != 0 ? rest : a.compareTo(b);
    }
}
