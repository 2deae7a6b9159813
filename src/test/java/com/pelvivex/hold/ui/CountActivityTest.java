/*
 * Fills storage with files of known sizes, fakes the device memory, scans, and checks every figure
 * on the home page. The figures are per-category counts and sizes, storage and memory totals, and
 * the widths of the usage bars. Bar widths are read from layout params, so they are the values the
 * page assigns, not measured sizes.
 */
package com.pelvivex.hold.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.view.View;
import android.widget.TextView;

import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.support.app.AppUtil;

import com.pelvivex.hold.AppHost;
import com.pelvivex.hold.FileApp;
import com.pelvivex.hold.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountActivityTest {

    @Test
    public void homeShowsCountsSizesStorageMemoryAndProportionalBars() throws Exception {
        AppHost.clearStorage();
        long total = new File(Paths.externalRoot).getTotalSpace();
        // One audio file takes half the volume's total space, so the music bar should be half the
        // storage bar.
        AppHost.write("music/a.mp3", total / 2);
        AppHost.write("music/b.mp3", 100);
        for (int i = 0; i < 3; i++) {
            AppHost.write("pics/p" + i + ".jpg", 1000);
        }
        AppHost.write("docs/d.pdf", 500);
        AppHost.write("app.apk", 2048);
        // A hidden file and one under Android/data show what is left out: Music counts 2, not 3,
        // and Images 3, not 4.
        AppHost.write(".hidden.mp3", 10);
        AppHost.write("Android/data/x.jpg", 10);
        FileApp app = AppHost.start();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB available, so used memory is 3 GiB, three quarters of the bar.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        AppHost.scan();

        View page = CountActivity.instance.findViewById(android.R.id.content);
        assertRow(page, R.id.audio, "Music", "(2)", AppUtil.formatSize(total / 2 + 100));
        // Three 1000-byte images total 3000 bytes, and 3000 / 1024 = 2.93 shows as 2.9 KB;
        // app.apk's 2048 bytes give 2.0 KB.
        assertRow(page, R.id.image, "Images", "(3)", "2.9 KB");
        assertRow(page, R.id.video, "Videos", "(0)", "0 B");
        assertRow(page, R.id.doc, "Documents", "(1)", "500 B");
        assertRow(page, R.id.apk, "Apps", "(1)", "2.0 KB");
        assertEquals("Storage:", text(page, R.id.sdcard_name_cnst));
        assertEquals(AppUtil.formatSize(total), text(page, R.id.sdcard_capability));
        assertEquals("Available:", text(page, R.id.sdcard_avai_cnst));
        assertEquals("Memory:", text(page, R.id.memory_name_cnst));
        assertEquals("4.0 GB", text(page, R.id.memory_capability));
        assertEquals("1.0 GB", text(page, R.id.memory_avai));
        // The full bar is 95 percent of the screen width in pixels, truncated to int, so a
        // 1000-pixel screen gives 950. Partial bars are allowed 1 pixel for rounding.
        int bar = (int) (0.95 * page.getResources().getDisplayMetrics().widthPixels);
        assertEquals(bar, width(page, R.id.sdcard));
        assertEquals(bar / 2, width(page, R.id.music_progress), 1);
        // No videos means a zero-width bar.
        assertEquals(0, width(page, R.id.video_progress));
        assertEquals(bar, width(page, R.id.memory));
        // Used memory of 3 out of 4 GB gives bar * 3 / 4, e.g. 712 for a 950-pixel bar.
        assertEquals(bar * 3 / 4, width(page, R.id.used), 1);
    }

    private static void assertRow(View page, int row, String name, String count, String size) {
        View item = page.findViewById(row);
        assertEquals(name, text(item, R.id.categoryTypeName));
        assertEquals(count, text(item, R.id.categoryTotalNum));
        assertEquals(size, text(item, R.id.categoryTotalSize));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int width(View page, int id) {
        return page.findViewById(id).getLayoutParams().width;
    }
}
