/*
 * Renders each page of the app to a PNG and prints its visible texts, for a person to inspect
 * rather than to assert anything. Storage can be filled by copying a host folder tree, and memory
 * figures are taken from the host machine. The scan runs before the pages are drawn so the
 * category counts are filled. Screen size comes from the Config qualifiers, 400 by 860 dp, and
 * native graphics mode makes drawing produce real pixels.
 */
package com.pelvivex.hold;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.prisara.explorer.ds.navigation.Paths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The start command (README): FileApp under Robolectric on storage filled from -Dstorage=DIR, with
 * the media scan run; writes target/page-N.png for each page and prints the texts each page shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
public class Launch {

    @Test
    public void launch() throws IOException {
        String storage = System.getProperty("storage");
        if (storage != null) {
            // Without the property the app runs on whatever the emulated storage already holds.
            copy(new File(storage).toPath(), new File(Paths.externalRoot).toPath());
        }
        FileApp app = AppHost.start();
        showHostMemory(app);
        AppHost.scan();
        ViewPager pager = (ViewPager) app.findViewById(R.id.slidebar);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Switching without animation lets a single idle finish the page change before
            // drawing.
            pager.setCurrentItem(page, false);
            AppHost.idle();
            View root = app.getWindow().getDecorView();
            // The bitmap has the laid-out decor view's size, so the whole window, pager indicator
            // included, is captured.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/page-" + page + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== page " + page + " (" + png + ")");
            // Printing starts from the window's content frame, found through the root of the view
            // holding the search text.
            printTexts(app.findViewById(R.id.search_text).getRootView().findViewById(android.R.id.content));
        }
    }

    /** The device's memory, as the host machine has it. */
    private static void showHostMemory(FileApp app) {
        // The cast needs a JVM whose operating-system bean implements this interface. The host's
        // total and free memory are then reported as the device's through the shadow activity
        // manager.
        com.sun.management.OperatingSystemMXBean os =
                (com.sun.management.OperatingSystemMXBean) java.lang.management.ManagementFactory.getOperatingSystemMXBean();
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = os.getTotalMemorySize();
        memory.availMem = os.getFreeMemorySize();
        ShadowActivityManager manager = org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.ActivityManager.class));
        manager.setMemoryInfo(memory);
    }

    private static void printTexts(View view) {
        // Skips hidden views and views with no on-screen area. This also drops the neighbouring
        // pager page, which stays attached but scrolled out of view, so only the current page's
        // texts print.
        if (!view.isShown() || view.getGlobalVisibleRect(new android.graphics.Rect()) == false) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        // Files.walk lists a folder before its contents, so each directory is created before files
        // are copied into it. The relative path goes through its string so it can be resolved
        // against the target.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // No replace option is given, so the copy fails if the target file already
                    // exists.
                    Files.copy(path, target);
                }
            }
        }
    }
}
