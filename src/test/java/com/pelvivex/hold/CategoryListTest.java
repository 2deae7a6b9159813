/*
 * Drives the running app through Robolectric to check three things: the file list opened from a
 * home category, the extra rows shown for APK files, and the size sort on the category, storage
 * and search lists. Every test starts from the three audio files and one folder that fillStorage
 * writes. It then starts the app and runs the media scan before touching any list, because the
 * category lists are filled from that scan. Rows are read back through shown, which asks each
 * list's adapter for fresh row views. Menu items are picked through menu, which builds the options
 * menu the way the window would.
 */
package com.pelvivex.hold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import cn.prisara.explorer.ds.navigation.Paths;

import com.pelvivex.hold.ui.CountActivity;
import com.pelvivex.hold.ui.PathActivity;
import com.pelvivex.hold.ui.SearchActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 4 and 6: a category's file list, the APK items, and the sort menu of each list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {
    /**
     * Top of the emulated external storage; every file these tests write lives directly under it.
     */
    private final File root = new File(Paths.externalRoot);

    @Before
    public void fillStorage() throws IOException {
        // Sizes are chosen so that name order and size order differ: tune_b has 1 byte, tune_c 2
        // and tune_a 3, so sorting by size gives b, c, a instead of a, b, c.
        AppHost.clearStorage();
        write("tune_b.mp3", 1);
        write("tune_c.mp3", 2);
        write("tune_a.mp3", 3);
        // An empty folder, which is not audio and so only appears in the storage list, where it is
        // placed ahead of the files even though its name sorts last.
        new File(root, "z_dir").mkdir();
    }

    @Test
    public void tappingACategoryListsItsFilesByNameAndBackReturnsHome() {
        AppHost.start();
        AppHost.scan();
        CountActivity home = CountActivity.instance;
        // Tapping the row inside the audio item opens its file list in the home page's own list
        // view; the default order is by name.
        home.audioItem.findViewById(R.id.itemLinearLayout).performClick();
        assertEquals(Arrays.asList("tune_a.mp3", "tune_b.mp3", "tune_c.mp3"), shown(home.listView, R.id.fileNameSubFileNum));

        // Back leaves the file list and brings the category grid back, which finding the audio
        // view again confirms.
        home.onBackPressed();
        assertNotNull(home.findViewById(R.id.audio));
    }

    @Test
    public void apkItemsShowTheirSizeAndVersionAgainstTheInstalledPackage() throws IOException {
        File apk = new File(root, "app.apk");
        // A real package file, so the app can read a version name from it (the assertions below
        // expect 2.0); broken.apk is 10 zero bytes and cannot be read as a package.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        write("broken.apk", 10);
        AppHost.start();
        AppHost.scan();
        CountActivity home = CountActivity.instance;
        home.apkItem.findViewById(R.id.itemLinearLayout).performClick();
        assertEquals(Arrays.asList("app.apk", "broken.apk"), shown(home.listView, R.id.fileNameSubFileNum));
        // The size text may carry a prefix, so only its end is matched. For example, a 2048-byte
        // file gives 2048 / 1024.0 = 2.0, and the text must end with "2.0 KB".
        assertTrue(shown(home.listView, R.id.apkFileSize).get(0).endsWith(String.format(Locale.US, "%.1f KB", apk.length() / 1024.0)));
        assertEquals("2.0", shown(home.listView, R.id.fileTimeSize).get(0));
        // The readable APK matches an installed package in the same version, while the unreadable
        // one is reported as not installed.
        assertEquals(Arrays.asList("Installed", "Not installed"), shown(home.listView, R.id.versioncondition));

        // Installing version 10.0 against the file's 2.0 makes the file older, and 1.9.9 makes it
        // newer, so the status comes from comparing the file's version with the installed one.
        installVersion(home, "10.0");
        assertEquals("Older than installed", shown(home.listView, R.id.versioncondition).get(0));
        installVersion(home, "1.9.9");
        assertEquals("Newer than installed", shown(home.listView, R.id.versioncondition).get(0));
    }

    @Test
    public void sortMenuReordersTheCategoryAndStorageLists() {
        FileApp app = AppHost.start();
        AppHost.scan();
        CountActivity home = CountActivity.instance;
        home.audioItem.findViewById(R.id.itemLinearLayout).performClick();
        // Sort by size is picked on the main activity and reorders the open category list at once,
        // with no idle, and leaves the menu item checked.
        app.onOptionsItemSelected(menu(app).findItem(R.id.sort_by_size));
        assertEquals(Arrays.asList("tune_b.mp3", "tune_c.mp3", "tune_a.mp3"), shown(home.listView, R.id.fileNameSubFileNum));
        assertTrue(menu(app).findItem(R.id.sort_by_size).isChecked());

        ((ViewPager) app.findViewById(R.id.slidebar)).setCurrentItem(1);
        // Idling lets the pager switch to the storage page (index 1) before its list is read.
        AppHost.idle();
        ListView storage = PathActivity.instance.listView;
        // The storage list puts the folder first; sorting by size keeps it first and orders only
        // the files by byte count, 1, 2, 3.
        assertEquals(Arrays.asList("z_dir", "tune_a.mp3", "tune_b.mp3", "tune_c.mp3"), shown(storage, R.id.fileNameSubFileNum));
        app.onOptionsItemSelected(menu(app).findItem(R.id.sort_by_size));
        assertEquals(Arrays.asList("z_dir", "tune_b.mp3", "tune_c.mp3", "tune_a.mp3"), shown(storage, R.id.fileNameSubFileNum));
    }

    @Test
    public void searchSortReordersResultsAndIsKeptAcrossARestart() {
        FileApp app = AppHost.start();
        AppHost.scan();
        app.findViewById(R.id.search_btn).performClick();
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent here and the test owns its lifecycle.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        SearchActivity search = first.get();
        ((EditText) search.findViewById(R.id.search_input)).setText("tune");
        // Results arrive asynchronously; the supplier returns null until the adapter holds all
        // three matches and true once it does.
        AppHost.waitFor(() -> search.listView.getAdapter().getCount() == 3 ? true : null);
        assertEquals(Arrays.asList("tune_a.mp3", "tune_b.mp3", "tune_c.mp3"), shown(search.listView, R.id.fileNameSubFileNum));

        search.onOptionsItemSelected(menu(search).findItem(R.id.sort_by_size));
        // Waits for tune_b, the smallest file, to reach the top, which shows the reordered results
        // have been applied.
        AppHost.waitFor(() -> shown(search.listView, R.id.fileNameSubFileNum).indexOf("tune_b.mp3") == 0 ? true : null);
        assertEquals(Arrays.asList("tune_b.mp3", "tune_c.mp3", "tune_a.mp3"), shown(search.listView, R.id.fileNameSubFileNum));

        // The first instance is finished and driven to destroy before a second is built from the
        // same intent. The sort choice must therefore be stored outside the activity to still show
        // as checked in the new menu.
        search.finish();
        first.pause().stop().destroy();
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertTrue(menu(again).findItem(R.id.sort_by_size).isChecked());
        ((EditText) again.findViewById(R.id.search_input)).setText("tune");
        AppHost.waitFor(() -> again.listView.getAdapter().getCount() == 3 ? true : null);
        // The new search uses the kept size sort from the start, giving b, c, a again.
        assertEquals(Arrays.asList("tune_b.mp3", "tune_c.mp3", "tune_a.mp3"), shown(again.listView, R.id.fileNameSubFileNum));
    }

    /** The package of the APK (this app's) is now installed in the given version. */
    private static void installVersion(CountActivity home, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.obvitix.app.filemanager";
        info.versionName = version;
        // The package is registered with the shadow package manager, then PACKAGE_ADDED is
        // broadcast so the list can notice the change; idling delivers the broadcast and redraws.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
        AppHost.idle();
    }

    /** The activity's options menu as the window makes it when the menu key is pressed. */
    private static Menu menu(Activity activity) {
        // The PopupMenu only serves as a source of an empty Menu. Create then prepare runs in the
        // same order as the framework, so states set in prepare, such as the checked sort, are
        // visible.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    /** The texts the list shows in the view of the given id, row by row. */
    private static List<String> shown(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view inflates a new row each time, so the texts reflect
            // the adapter's current data even for rows not on screen. The cast needs the id to
            // name a TextView in every row.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void write(String name, int size) throws IOException {
        // Writes size zero bytes, so the file's length in bytes equals the size argument; an
        // existing file of that name is overwritten.
        Files.write(new File(root, name).toPath(), new byte[size]);
    }

}
