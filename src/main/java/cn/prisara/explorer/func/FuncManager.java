package cn.prisara.explorer.func;

import android.content.Context;

public final class FuncManager {

    /** Reads the versions of the installed packages, which APK items are compared with. */
    public static void init(Context context) {
        PackageVersions.loadVersions(context);
    }
}
