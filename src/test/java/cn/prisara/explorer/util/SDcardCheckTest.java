/*
 * Tests how the app reacts when storage is missing, and to system broadcasts once it runs. The
 * first test starts the app with storage removed and expects both pages to show the no-card text
 * in place of their content. The second sends media-mounted, scanner-finished and package-added
 * broadcasts and checks that the image count, the file list and the package versions follow each
 * one.
 */
package cn.prisara.explorer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.explorer.ds.scan.MediaIndexer;
import cn.prisara.explorer.func.PackageVersions;

import com.pelvivex.hold.AppHost;
import com.pelvivex.hold.FileApp;
import com.pelvivex.hold.R;
import com.pelvivex.hold.ui.CountActivity;
import com.pelvivex.hold.ui.PathActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SDcardCheckTest {

    @Test
    public void withoutStorageBothPagesShowTheNoSdcardScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // The provider is registered under "media" as AppHost.start does, but storage is reported
        // removed.
        Robolectric.setupContentProvider(host.MediaProvider.class, "media");
        // Built directly, since AppHost.start would report storage mounted again.
        Robolectric.buildActivity(FileApp.class).setup();
        AppHost.idle();

        TextView count = CountActivity.instance.findViewById(R.id.info_text);
        TextView path = PathActivity.instance.findViewById(R.id.info_text);
        assertEquals("No SD card is mounted", count.getText().toString());
        assertEquals("No SD card is mounted", path.getText().toString());
        // The category views are absent, so the audio item cannot be found.
        assertNull(CountActivity.instance.findViewById(R.id.audio));
    }

    @Test
    public void storageEventsRefreshThePagesAndPackageEventsTheVersions() throws Exception {
        AppHost.clearStorage();
        FileApp app = AppHost.start();
        AppHost.scan();
        // Data for the storage broadcasts: the storage root as a file URI.
        Uri root = Uri.fromFile(new File(Paths.externalRoot));

        AppHost.write("a.jpg", 10);
        // The mount event starts a scan, which AppHost.scan then runs; a.jpg then shows in the
        // image count and as the only entry in the file list.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, root));
        AppHost.scan();
        assertEquals("(1)", imageCount());
        assertEquals(1, PathActivity.instance.mainAdapter.getCount());

        // saveFile puts b.jpg into the image index directly, without a scan, so only the
        // scanner-finished broadcast can bring the count to 2.
        MediaIndexer.saveFile(AppHost.write("b.jpg", 10), FileStatsQuery.imageUri, app, false, null);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, root));
        AppHost.idle();
        assertEquals("(2)", imageCount());

        PackageInfo added = new PackageInfo();
        added.packageName = "com.example.added";
        added.versionName = "3.1";
        shadowOf(app.getPackageManager()).installPackage(added);
        // The package-added broadcast reloads the versions, so the newly installed package is
        // found.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")));
        AppHost.idle();
        assertEquals("3.1", PackageVersions.getVersions().get("com.example.added"));
    }

    private static String imageCount() {
        // Text of the image category's total, such as "(1)".
        return ((TextView) CountActivity.instance.imageItem.findViewById(R.id.categoryTotalNum)).getText().toString();
    }
}
