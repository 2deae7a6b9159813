/*
 * Keeps one static map from package name to version name, sorted by name. loadVersions empties it
 * and refills it from the package manager. getVersions returns that same live map.
 */
package cn.prisara.explorer.func;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * 获取安装的Package 的版本信息。
 */
public final class PackageVersions {
	private static Map versions = new TreeMap(new NullSafeComparator());

	public static Map getVersions() {
		return versions;
	}

	public static void loadVersions(Context context) {
		versions.clear();
		for (PackageInfo pi : context.getPackageManager().getInstalledPackages(0)) {
			versions.put(pi.packageName, pi.versionName);
		}
	}
}
