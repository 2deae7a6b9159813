/*
 * Runs the app's scan service end to end against files on the storage root, then inspects the
 * media index rows and the category page. AppHost.clearStorage empties the root first because all
 * tests share it, and AppHost.scan runs the service the app started and waits for its finished
 * broadcast. The tests cover an incremental rescan, the toast when a scan is started twice, and
 * repeated scans not duplicating rows for a folder and a theme file.
 */
package cn.prisara.explorer.ds.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import cn.prisara.explorer.ds.FileStatsQuery;

import com.pelvivex.hold.AppHost;
import com.pelvivex.hold.FileApp;
import com.pelvivex.hold.R;
import com.pelvivex.hold.ui.CountActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Test
    public void secondScanUpdatesAChangedFileAndDeletesAGoneOne() throws Exception {
        AppHost.clearStorage();
        File kept = AppHost.write("kept.txt", 10);
        File changed = AppHost.write("changed.mp3", 100);
        File gone = AppHost.write("gone.jpg", 100);
        FileApp app = AppHost.start();
        AppHost.scan();
        // Every row keyed by path, holding id, size and modification time.
        Map<String, long[]> before = rows();

        // The rewrite makes the size 300 bytes and the time 1600000000000 ms, which the index
        // should hold as 1600000000 seconds.
        AppHost.write("changed.mp3", 300).setLastModified(1600000000000L);
        gone.delete();
        // AppHost.scan picks up the next started service intent, so the second scan needs this
        // start.
        app.startService(new Intent(app, ScanService.class));
        AppHost.scan();

        Map<String, long[]> after = rows();
        assertArrayEquals(before.get(kept.getPath()), after.get(kept.getPath()));
        // The changed file keeps its _id, so its row is updated in place, not deleted and inserted
        // again.
        long id = before.get(changed.getPath())[0];
        assertArrayEquals(new long[] {id, 300, 1600000000}, after.get(changed.getPath()));
        assertFalse(after.containsKey(gone.getPath()));
        // With gone.jpg deleted no image is left, so the image category shows (0).
        TextView images = CountActivity.instance.imageItem.findViewById(R.id.categoryTotalNum);
        assertEquals("(0)", images.getText().toString());
    }

    @Test
    public void scanFromACategoryListToastsItsName() throws Exception {
        AppHost.clearStorage();
        FileApp app = AppHost.start();
        AppHost.scan();
        // Opens the image category list so a scan started now is named after it.
        CountActivity.instance.imageItem.findViewById(R.id.itemLinearLayout).performClick();

        // the scan's media queries wait for this lock, so the scan is still running at the second start
        synchronized (MediaIndexer.class) {
            Robolectric.buildService(ScanService.class).create().startCommand(0, 1);
            assertEquals("Scanning Images", ShadowToast.getTextOfLatestToast());
            // The second start is refused while the first runs, and its toast names the running
            // scan's category.
            Robolectric.buildService(ScanService.class).create().startCommand(0, 2);
            assertEquals("A scan is already running (Images)", ShadowToast.getTextOfLatestToast());
        }
        // The supplier returns null while Scanner.scanning holds, so this polls until the released
        // scan ends, for at most ten seconds.
        AppHost.waitFor(() -> Scanner.scanning ? null : true);
    }

    @Test
    public void typedAndRepeatedScansKeepOneRowPerFolderAndTheme() throws Exception {
        AppHost.clearStorage();
        File folder = AppHost.write("pics/a.jpg", 10).getParentFile();
        File theme = AppHost.write("t.lwt", 10);
        FileApp app = AppHost.start();
        AppHost.scan();
        // A typed scan and an untyped one after the full scan; each could insert the same folder
        // and theme rows again.
        Scanner.runScan("image", app, null);
        Scanner.runScan(null, app, null);

        // Exactly one row per path after three scans.
        assertEquals(1, count(folder));
        assertEquals(1, count(theme));
    }

    /**
     * Counts the index rows whose _data equals the file's path; try-with-resources closes the
     * cursor.
     */
    private static int count(File file) {
        try (Cursor c = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().query(FileStatsQuery.defaultUri,
                new String[] {"_id"}, "_data = ?", new String[] {file.getPath()}, null)) {
            return c.getCount();
        }
    }

    /** _data -> {_id, _size, date_modified} of every row of the media index. */
    private static Map<String, long[]> rows() {
        Map<String, long[]> rows = new HashMap<>();
        try (Cursor c = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().query(FileStatsQuery.defaultUri,
                new String[] {"_data", "_id", "_size", "date_modified"}, null, null, null)) {
            while (c.moveToNext()) {
                // Column 0 is _data, then _id, _size and date_modified, in the projection's order.
                rows.put(c.getString(0), new long[] {c.getLong(1), c.getLong(2), c.getLong(3)});
            }
        }
        return rows;
    }
}
