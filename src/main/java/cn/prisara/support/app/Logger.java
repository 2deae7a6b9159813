/*
 * Sends debug and info lines to the Android log; until init runs, every call is dropped.
 */
package cn.prisara.support.app;

import android.util.Log;

/** The app's debug log, written once init() has run. */
public final class Logger {
    private static final String TAG = "FileManager";
    private static boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            // A null or empty tag falls back to the default tag.
            Log.d(tag == null || tag.length() == 0 ? TAG : tag, msg);
        }
    }

    public static void print(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }
}
