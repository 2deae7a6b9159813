package cn.prisara.support.app;

import android.content.Context;

import cn.prisara.explorer.beans.FileInfo;

public final class Bookmarks {

    /** Drops a file that no longer exists from the media index, so later searches leave it out. */
    public static void update(FileInfo file, Context context) {
        if (!file.getFile().exists()) {
            MediaStoreHelper.delete(file, context);
        }
    }
}
