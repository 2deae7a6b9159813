package cn.prisara.explorer.beans;

import android.content.Context;

/** An APK in the list, with its version and how it stands against the installed package. */
public class ApkInfo extends FileInfo {
    public static Context context;

    public String versionCondition = "";
    public String versionNameStr = "";

    public ApkInfo(String path) {
        super(path);
    }

    /** Keeps the context whose package manager reads the APKs. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
