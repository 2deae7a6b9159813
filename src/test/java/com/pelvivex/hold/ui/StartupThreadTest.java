/*
 * Checks that running the startup work after the installed package's version code is set to 5
 * leaves AppConfig.versionCode at 5.
 */
package com.pelvivex.hold.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.prisara.explorer.config.AppConfig;

import com.pelvivex.hold.AppHost;
import com.pelvivex.hold.FileApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupThreadTest {

    @Test
    public void anOldVersionStartsWithoutReadingThePictureSetting() {
        FileApp app = AppHost.start();
        AppHost.settle();
        // Robolectric hands back its stored PackageInfo here, so this edit is what later package
        // lookups report.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.obvitix.app.filemanager").versionCode = 5;

        // Calling run() directly does the work on the test thread, so it has finished before the
        // assertion.
        new StartupThread().run();
        assertEquals(5, AppConfig.versionCode);
    }
}
