/*
 * Names the media index's content URIs and lists one category's files with a fixed set of columns.
 * The category's selection is narrowed by its image size filter when one is set, and the given
 * order is placed before the default one.
 */
package cn.prisara.explorer.ds;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.prisara.explorer.ds.database.CategoryInfo;

import java.util.Arrays;

/** The media index's URIs and the query that lists one category's files. */
public final class FileStatsQuery {
    public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    public static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public static final Uri defaultUri = MediaStore.Files.getContentUri("external");
    public static final Uri folderUri = defaultUri;
    private static final String[] PROJECTION = {"_id", "_data", "title", "_size", "date_modified", "mime_type"};

    /** The category's files in the given order (" order by ..."), ties broken by defaultOrder. */
    public static Cursor queryCategoryCount(Context context, Uri uri, CategoryInfo category, String defaultOrder, String orderBy) {
        String selection = category.selection;
        String[] args = category.args;
        // Example: a filter of 50 KB adds the argument 51200, compared with _size in bytes; null,
        // zero or -1 adds nothing.
        if (category.imageFilterSize != null && category.imageFilterSize > 0) {
            selection = "(" + selection + ") and _size >= ?";
            args = Arrays.copyOf(args, args.length + 1);
            args[args.length - 1] = String.valueOf((long) (category.imageFilterSize * 1024));
        }
        // Strips a leading "order by " because the resolver takes the bare clause.
        String order = orderBy.trim().replaceFirst("^order by ", "");
        return context.getContentResolver().query(uri, PROJECTION, selection, args, order + ", " + defaultOrder);
    }
}
