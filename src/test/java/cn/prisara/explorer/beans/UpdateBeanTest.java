/*
 * Checks that UpdateBean equality compares a scanned file, whose time is in milliseconds and which
 * has no sort key, with an index row that holds seconds and a sort key, and that equal beans hash
 * alike.
 */
package cn.prisara.explorer.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateBeanTest {

    /** The scanner's file (milliseconds, no sort_key) against the index row (seconds, sort_key). */
    @Test
    public void aFileIsUnchangedOnlyWhenItsSecondsPathAndSortKeyMatchTheRow() {
        // The first argument is null here and 7 in every row, yet the first row still matches, so
        // the id is not compared; 1600000000123 ms counts as 1600000000 s.
        UpdateBean file = new UpdateBean(null, "/s/a.mp3", "1600000000123", null);
        assertTrue(file.equals(new UpdateBean(7, "/s/a.mp3", "1600000000", "a")));
        assertFalse(file.equals(new UpdateBean(7, "/s/a.mp3", "1600000001", "a")));
        assertFalse(file.equals(new UpdateBean(7, "/s/b.mp3", "1600000000", "b")));
        // A row with a null sort key or a null time is unequal, and equals(null) gives false
        // rather than throwing.
        assertFalse(file.equals(new UpdateBean(7, "/s/a.mp3", "1600000000", null)));
        assertFalse(file.equals(null));
        assertFalse(file.equals(new UpdateBean(7, "/s/a.mp3", null, "a")));
        assertEquals(file.hashCode(), new UpdateBean(7, "/s/a.mp3", "1600000000", "a").hashCode());
    }
}
