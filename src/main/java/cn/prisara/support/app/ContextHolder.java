package cn.prisara.support.app;

import android.content.Context;

/** Keeps the application context for helpers that are called without one. */
public final class ContextHolder {
    public static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
