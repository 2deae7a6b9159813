/*
 * Checks that StrPrefixFilter, passed to listFiles, collects matching entries into its list as
 * FileInfo objects while accepting no file itself.
 */
package cn.prisara.explorer.ds.sdcard;

import static org.junit.Assert.assertEquals;

import cn.prisara.explorer.beans.FileInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrPrefixFilterTest {

    @Test
    public void collectsTypeMatchesWithThePrefixAndRejectsAll() throws Exception {
        File dir = Files.createTempDirectory("i7").toFile();
        new File(dir, "ab1.txt").createNewFile();
        new File(dir, "ab2").mkdir();
        new File(dir, "zz").mkdir();
        // Raw list that the filter fills as it is asked about each entry.
        List found = new ArrayList();
        // type 1: folders only
        File[] accepted = dir.listFiles(new StrPrefixFilter(new Integer[] {1}, null, null, found, "ab"));
        // listFiles returns nothing because the filter rejects every entry, even the ones it
        // collects.
        assertEquals(0, accepted.length);
        assertEquals(1, found.size());
        // ab1.txt has the prefix but is a file, and zz is a folder without it, so only ab2 is
        // collected.
        assertEquals("ab2", ((FileInfo) found.get(0)).name);
    }
}
