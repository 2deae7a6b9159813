/*
 * Exercises NavigationPool's handling of entries labelled with the root labels Paths.primaryLabel
 * and Paths.secondaryLabel, and of repeats at the same path. Paths.loadStrings must run first so
 * those labels hold the app's strings. The expected toString fixes the pool's text form, one path
 * per line.
 */
package cn.prisara.explorer.ds.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.prisara.explorer.beans.FileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationPoolTest {

    /** NavEntry.instantiate makes a FileNavEntry labelled with the file's name. */
    private static NavEntry entry(String path, String label) {
        // The label goes into the name field, which the javadoc says becomes the entry's label.
        FileInfo file = new FileInfo();
        file.path = path;
        file.name = label;
        return NavEntry.instantiate(FileNavEntry.class, file);
    }

    @Test
    public void aRootLabelIsKeptOnceOnlyAtTheRoot() {
        Paths.loadStrings(RuntimeEnvironment.getApplication());
        NavigationPool pool = new NavigationPool();
        assertTrue(pool.isRoot());
        assertNull(pool.peekObject());
        pool.addEntry(entry("/sd", Paths.primaryLabel));
        // The same path under a plain label does not add a level: isRoot still holds and toString
        // below lists /sd once.
        pool.addEntry(entry("/sd", "SD card"));
        assertTrue(pool.isRoot());
        pool.addEntry(entry("/sd/Phone", Paths.secondaryLabel));
        pool.addEntry(entry("/sd/Phone/SD card", "SD card"));
        // Below the root, entries are pushed whatever their label, so the pool has three levels
        // and is no longer root.
        assertFalse(pool.isRoot());
        assertEquals("/sd/Phone/SD card", ((FileInfo) pool.peekObject()).path);
        assertEquals("NavigationPool{navEntity=/sd}\n/sd/Phone}\n/sd/Phone/SD card}\n", pool.toString());

        NavigationPool phone = new NavigationPool();
        phone.addEntry(entry("/phone", "Phone"));
        // In a fresh pool, the same path again under the secondary root label still leaves one
        // entry.
        phone.addEntry(entry("/phone", Paths.secondaryLabel));
        assertEquals(1, phone.entries.size());
        // instantiate gives null when the entry class is ValueNavEntry and the value a FileInfo.
        assertNull(NavEntry.instantiate(ValueNavEntry.class, new FileInfo()));
    }
}
