/*
 * Tests AppManager's exit path, its reload of other pages, and its dialog builder. The app tests
 * clear AppManager's activity map first, since its single instance outlives each test. The exit
 * test installs a SecurityManager that records System.exit's status and throws instead, so the JVM
 * keeps running and what exit left behind can be checked.
 */
package cn.prisara.explorer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.explorer.ds.scan.ScanService;
import cn.prisara.support.app.PrefUtil;

import com.pelvivex.hold.AppHost;
import com.pelvivex.hold.FileApp;
import com.pelvivex.hold.ui.CountActivity;
import com.pelvivex.hold.ui.PathActivity;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void backOnTheFirstPageExits() {
        AppManager.getInstance().activities.clear();
        FileApp app = AppHost.start();
        // A remembered page that exiting is expected to clear.
        PrefUtil.put(app, "ApkRememberedPage", "apk", "2");
        // Copied before back is pressed so the pages can be checked after exit.
        List<Activity> open = new ArrayList<>(AppManager.getInstance().activities.values());
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything else, including setting the old manager back in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops System.exit from ending the JVM; status keeps the code it was
                // given.
                throw new SecurityException();
            }
        });
        try {
            app.onBackPressed();
        } catch (SecurityException exited) {
        } finally {
            // Restored in finally so later tests run with the previous manager.
            System.setSecurityManager(before);
        }
        // Exit was called with status 0.
        assertEquals(0, status[0]);
        assertEquals("", PrefUtil.get(app, "ApkRememberedPage", "apk", String.class));
        // Exiting stops the scan service.
        assertEquals(ScanService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Both open pages are finishing after exit.
        assertEquals(2, open.size());
        for (Activity page : open) {
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void finishOthersReloadsTheOtherPages() throws Exception {
        AppManager.getInstance().activities.clear();
        // Deleted first in case an earlier run left it, so shown counts the folder without it.
        File added = new File(Paths.externalRoot, "i7-finishOthers.txt");
        added.delete();
        AppHost.start();
        PathActivity storage = PathActivity.instance;
        int shown = storage.mainAdapter.getCount();
        added.createNewFile();
        // Passed the storage page itself, finishOthers does not reload it, so the new file is not
        // listed yet.
        AppManager.getInstance().finishOthers(storage);
        assertEquals(shown, storage.mainAdapter.getCount());
        // Passed the count page, the storage page is one of the others and reloads, listing one
        // more entry.
        AppManager.getInstance().finishOthers(CountActivity.instance);
        assertEquals(shown + 1, storage.mainAdapter.getCount());
        // Lets the reload's worker threads post their last messages and runs them before the next
        // test.
        AppHost.settle();
    }

    @Test
    public void buildDialogShowsAnAlertThatItsCancelButtonCancels() {
        DialogAbstract spec = new DialogAbstract();
        try {
            // With no context, buildDialog throws IllegalStateException.
            AppManager.buildDialog(spec);
            fail();
        } catch (IllegalStateException noContext) {
        }
        spec.context = Robolectric.buildActivity(Activity.class).setup().get();
        spec.title = "Title";
        spec.negativeText = "Cancel";
        AlertDialog dialog = AppManager.buildDialog(spec);
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        // buildDialog shows the dialog itself, so it is the latest alert.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        // Back and outside touches do not cancel it, yet the negative button does.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs queued main-looper work so the cancel listener fires.
        AppHost.idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
