/*
 * Registers each media category in a static block, with its display text, its content URI and its
 * selection over the index, kept in insertion order. refresh then fills each category's
 * displayName, file count and formatted total size from one count(*) and sum(_size) query per
 * category. prefixes maps the first part of a MIME type to a category key, with application and
 * text both going to doc.
 */
package cn.prisara.explorer.ds.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.prisara.explorer.R;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.support.app.AppUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The media categories by key, and the MIME prefixes the index keeps by category. */
public final class MimeRegistry {
    public static final Map prefixes = new HashMap();
    private static final Map categories = new LinkedHashMap();
    private static final Map names = new HashMap();

    static {
        prefixes.put("audio", "audio");
        prefixes.put("image", "image");
        prefixes.put("video", "video");
        prefixes.put("application", "doc");
        prefixes.put("text", "doc");
        add("audio", R.string.music, FileStatsQuery.audioUri, "mime_type like ?", "audio/%");
        add("image", R.string.image, FileStatsQuery.imageUri, "mime_type like ?", "image/%");
        add("video", R.string.video, FileStatsQuery.videoUri, "mime_type like ?", "video/%");
        // Documents are application or text types except the APK type, which has its own category
        // matched by extension.
        add("doc", R.string.doc, FileStatsQuery.defaultUri,
                "format = 12288 and (mime_type like ? or mime_type like ?) and mime_type <> ?",
                "application/%", "text/%", "application/vnd.android.package-archive");
        // APKs and theme files are found by the lowercased path's ending, so a name ending in .APK
        // matches too.
        add("apk", R.string.app, FileStatsQuery.defaultUri, "format = 12288 and lower(_data) like ?", "%.apk");
        add("lewa/theme", R.string.theme, FileStatsQuery.defaultUri, "format = 12288 and lower(_data) like ?", "%.lwt");
    }

    private static void add(String sign, int name, Uri uri, String selection, String... args) {
        CategoryCursor record = new CategoryCursor();
        record.category = new CategoryInfo(sign, selection, args);
        record.uri = uri;
        categories.put(sign, record);
        names.put(sign, Integer.valueOf(name));
    }

    public static Map getCategories() {
        return categories;
    }

    /** Reads each category's name, file count and total size from the media index. */
    public static void refresh(Context context) {
        for (Object value : categories.values()) {
            CategoryCursor record = (CategoryCursor) value;
            CategoryInfo info = record.category;
            // Names are read here rather than in add because they need a Context, which the static
            // block lacks.
            info.displayName = context.getString((Integer) names.get(info.categorySign));
            Cursor cursor = context.getContentResolver().query(record.uri,
                    new String[] {"count(*)", "sum(_size)"}, info.selection, info.args, null);
            // A failed query keeps that category's earlier values and moves on to the next.
            if (cursor == null) {
                continue;
            }
            // An aggregate query gives one row even when no file matches.
            if (cursor.moveToFirst()) {
                info.count = String.valueOf(cursor.getInt(0));
                info.length = cursor.getLong(1);
                info.size = AppUtil.formatSize(info.length);
            }
            cursor.close();
        }
    }
}
