package cn.prisara.support.app;

import android.content.Context;

import cn.prisara.explorer.ds.query.QueryType;

/** Per-query-type display modes kept in the "file" preferences (0 until one is chosen). */
public final class AppSettings {

    public static int getMode(QueryType type) {
        Context context = ContextHolder.context;
        if (context == null) {
            return 0;
        }
        int mode = (Integer) PrefUtil.get(context, "file", "mode_" + type.name(), Integer.class);
        return mode == -1 ? 0 : mode;
    }
}
