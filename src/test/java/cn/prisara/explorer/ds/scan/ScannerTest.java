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
        Map<String, long[]> before = rows();

        AppHost.write("changed.mp3", 300).setLastModified(1600000000000L);
        gone.delete();
        app.startService(new Intent(app, ScanService.class));
        AppHost.scan();

        Map<String, long[]> after = rows();
        assertArrayEquals(before.get(kept.getPath()), after.get(kept.getPath()));
        long id = before.get(changed.getPath())[0];
        assertArrayEquals(new long[] {id, 300, 1600000000}, after.get(changed.getPath()));
        assertFalse(after.containsKey(gone.getPath()));
        TextView images = CountActivity.instance.imageItem.findViewById(R.id.categoryTotalNum);
        assertEquals("(0)", images.getText().toString());
    }

    @Test
    public void scanFromACategoryListToastsItsName() throws Exception {
        AppHost.clearStorage();
        FileApp app = AppHost.start();
        AppHost.scan();
        CountActivity.instance.imageItem.findViewById(R.id.itemLinearLayout).performClick();

        Robolectric.buildService(ScanService.class).create().startCommand(0, 1);
        assertEquals("Scanning Images", ShadowToast.getTextOfLatestToast());
        Robolectric.buildService(ScanService.class).create().startCommand(0, 2);
        assertEquals("A scan is already running (Images)", ShadowToast.getTextOfLatestToast());
        AppHost.waitFor(() -> Scanner.scanning ? null : true);
    }

    /** _data -> {_id, _size, date_modified} of every row of the media index. */
    private static Map<String, long[]> rows() {
        Map<String, long[]> rows = new HashMap<>();
        try (Cursor c = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().query(FileStatsQuery.defaultUri,
                new String[] {"_data", "_id", "_size", "date_modified"}, null, null, null)) {
            while (c.moveToNext()) {
                rows.put(c.getString(0), new long[] {c.getLong(1), c.getLong(2), c.getLong(3)});
            }
        }
        return rows;
    }
}
