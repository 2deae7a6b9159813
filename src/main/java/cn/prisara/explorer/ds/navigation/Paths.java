/*
 * Holds the external storage root path and two root labels read from string resources. loadStrings
 * must run before NavigationPool.addEntry compares entries against these labels.
 */
package cn.prisara.explorer.ds.navigation;

import android.content.Context;
import android.os.Environment;

import cn.prisara.explorer.R;

public final class Paths {
    public static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String primaryLabel;
    public static String secondaryLabel;

    public static void loadStrings(Context context) {
        primaryLabel = context.getString(R.string.root_primary);
        secondaryLabel = context.getString(R.string.root_secondary);
        context.getString(R.string.root_label);
    }
}
