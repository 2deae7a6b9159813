/*
 * Checks that PackageVersions.loadVersions rebuilds its package-name-to-version map from the
 * package manager on each call, so a package installed through Robolectric's shadow appears and is
 * gone after it is deleted.
 */
package cn.prisara.explorer.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageVersionsTest {

    @Test
    public void loadVersionsReadsTheInstalledPackagesAnew() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.i7";
        info.versionName = "2.5";
        shadowOf(app.getPackageManager()).installPackage(info);
        PackageVersions.loadVersions(app);
        // getVersions maps a package name to its versionName.
        assertEquals("2.5", PackageVersions.getVersions().get("org.example.i7"));

        shadowOf(app.getPackageManager()).deletePackage("org.example.i7");
        PackageVersions.loadVersions(app);
        // After the second load the deleted package is absent, so a load replaces the map's
        // contents rather than adding to them.
        assertFalse(PackageVersions.getVersions().containsKey("org.example.i7"));
    }
}
