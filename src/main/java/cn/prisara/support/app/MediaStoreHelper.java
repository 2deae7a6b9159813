package cn.prisara.support.app;

import android.content.Context;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.ds.FileStatsQuery;

public final class MediaStoreHelper {

    /** Removes a file's row from the media index. */
    public static void delete(FileInfo file, Context context) {
        context.getContentResolver().delete(FileStatsQuery.defaultUri, "_data = ?", new String[] {file.getPath()});
    }
}
