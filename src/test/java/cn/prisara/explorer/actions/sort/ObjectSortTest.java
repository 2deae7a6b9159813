/*
 * Tests ObjectSort on real temporary files. Folders stay first under every sort type in both
 * orders, and for media categories the sorter switches to the database order clause while keeping
 * its type and order. A helper gives each file a chosen size and modified time so every expected
 * order is fixed.
 */
package cn.prisara.explorer.actions.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.prisara.explorer.beans.FileInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectSortTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void foldersComeFirstThenFilesByEachSortTypeInBothOrders() throws IOException {
        // Sizes and minutes are chosen so each sort type gives a different order: b.txt has 3
        // bytes at minute 1, c.mp3 2 bytes at minute 2, and a.zip 1 byte at minute 3.
        List<FileInfo> items = Arrays.asList(file("b.txt", 3, 1), new FileInfo(folder.newFolder("dir").getPath()),
                file("c.mp3", 2, 2), file("a.zip", 1, 3));
        // ascending files by sort type: 0 name, 1 modified, 2 size, 3 type
        String[][] ascending = {{"a.zip", "b.txt", "c.mp3"}, {"b.txt", "c.mp3", "a.zip"},
            {"a.zip", "c.mp3", "b.txt"}, {"c.mp3", "b.txt", "a.zip"}};
        for (int type = 0; type < 4; type++) {
            for (int order = 0; order < 2; order++) {
                List<String> expected = new ArrayList<>(Arrays.asList(ascending[type]));
                if (order == 1) {
                    Collections.reverse(expected);
                }
                // Only the files are reversed for descending; dir is then put in front, so folders
                // come first in both orders.
                expected.add(0, "dir");
                List<FileInfo> sorted = new ArrayList<>(items);
                Collections.sort(sorted, new ObjectSort(type, order));
                List<String> names = new ArrayList<>();
                for (FileInfo info : sorted) {
                    names.add(info.name);
                }
                assertEquals("type " + type + " order " + order, expected, names);
            }
        }
    }

    @Test
    public void foldersSortHereAndMediaCategoriesInTheIndex() {
        ObjectSort sort = new ObjectSort(2, 1);
        // A folder keeps the in-memory sorter itself.
        assertSame(sort, sort.forFileType("folder"));
        for (String category : new String[] {"image", "audio", "video", "apk", "doc", "lewa/theme"}) {
            // Type 2 with order 1 becomes the size descending clause for every listed category.
            assertEquals("_size desc", sort.forFileType(category).getSorter());
        }
    }

    private FileInfo file(String name, int size, int minute) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[size]);
        // The modified time is a fixed base plus minute minutes, so a larger minute means a newer
        // file.
        file.setLastModified(1700000000000L + minute * 60000L);
        return new FileInfo(file.getPath());
    }
}
