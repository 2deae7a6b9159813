package cn.prisara.explorer.ds.database;

import android.content.Context;

/**
 * Builds the search's SQL: the columns, "from files", the category's condition and the typed text.
 * The search hands this whole text to the media index as its projection, with no arguments, so the
 * typed text goes in as a quoted literal with each ' doubled.
 */
public final class SQLManager {
    public static String defaultSortOrder = "_data asc";
    private static final String COLUMNS = "_id, _data, title, _size, date_modified, mime_type from files where ";

    /** Reads the category counts from the media index. */
    public static void init(Context context) {
        MimeRegistry.refresh(context);
    }

    public static String buildAudioQuery(String text, String sortOrder, String defaultOrder) {
        return build("mime_type like 'audio/%'", text, sortOrder, defaultOrder);
    }

    /** minSize: the smallest image in KB, or -1 for all. */
    public static String buildImageQuery(String text, String sortOrder, Float minSize, String defaultOrder) {
        String condition = "mime_type like 'image/%'";
        if (minSize != null && minSize > 0) {
            condition += " and _size >= " + (long) (minSize * 1024);
        }
        return build(condition, text, sortOrder, defaultOrder);
    }

    public static String buildVideoQuery(String text, String sortOrder, String defaultOrder) {
        return build("mime_type like 'video/%'", text, sortOrder, defaultOrder);
    }

    public static String buildDocQuery(String text, String sortOrder, String defaultOrder) {
        return build("format = 12288 and (mime_type like 'application/%' or mime_type like 'text/%')"
                + " and mime_type <> 'application/vnd.android.package-archive'", text, sortOrder, defaultOrder);
    }

    public static String buildApkQuery(String text, String sortOrder, String defaultOrder) {
        return build("format = 12288 and lower(_data) like '%.apk'", text, sortOrder, defaultOrder);
    }

    public static String buildFolderQuery(String text, String sortOrder, String defaultOrder) {
        return build("format = 12289", text, sortOrder, defaultOrder);
    }

    private static String build(String condition, String text, String sortOrder, String defaultOrder) {
        String like = "'%" + text.replace("'", "''") + "%'";
        String order = sortOrder == null || sortOrder.trim().length() == 0
                ? " order by " + defaultOrder : sortOrder + ", " + defaultOrder;
        return COLUMNS + "(" + condition + ") and (title like " + like + " or sort_key like " + like + ")" + order + " ";
    }
}
