/*
 * Reads an APK's version name through the package manager and compares it with the version
 * recorded for the installed package of the same name, storing both texts on the ApkInfo;
 * CountAdapter calls bind before showing each item.
 */
package cn.prisara.explorer.cpnt.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.prisara.explorer.R;
import cn.prisara.explorer.beans.ApkInfo;
import cn.prisara.explorer.func.PackageVersions;

/** Fills in an APK item's version and its condition against the installed package of the same name. */
public final class ApkItemBinder {

    public void bind(Object item) {
        // Anything but an ApkInfo, or a call made before ApkInfo.init, is left unchanged.
        if (!(item instanceof ApkInfo) || ApkInfo.context == null) {
            return;
        }
        ApkInfo apk = (ApkInfo) item;
        Context context = ApkInfo.context;
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        apk.versionNameStr = archive == null || archive.versionName == null ? "" : archive.versionName;
        int condition;
        if (archive == null || !PackageVersions.getVersions().containsKey(archive.packageName)) {
            condition = R.string.apk_not_installed;
        } else {
            int compared = compareVersions(apk.versionNameStr, (String) PackageVersions.getVersions().get(archive.packageName));
            // A negative result means the file's version is below the installed one.
            condition = compared == 0 ? R.string.apk_installed : compared < 0 ? R.string.apk_older : R.string.apk_newer;
        }
        apk.versionCondition = context.getString(condition);
    }

    /** Compares version names by their numbers in turn: "1.10" is after "1.9". */
    static int compareVersions(String first, String second) {
        // Example: "1.9" and "1.10" split into [1, 9] and [1, 10], and 9 < 10 gives -1; missing or
        // empty parts count as 0, so "1.0" equals "1".
        String[] a = first.split("\\D+");
        String[] b = (second == null ? "" : second).split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && a[i].length() > 0 ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && b[i].length() > 0 ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
