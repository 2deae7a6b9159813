/*
 * Finds files whose title contains the query text, only images for an IMAGE query, newest by
 * date_modified first, and keeps up to 20 of their paths in results.
 */
package cn.prisara.explorer.ds.query;

import android.content.Context;
import android.database.Cursor;

import cn.prisara.explorer.ds.FileStatsQuery;

import java.util.ArrayList;
import java.util.List;

/** Runs a Query on the media index and keeps the paths found: the most recent first, at most 20. */
public final class DataLoader {
    public final List results = new ArrayList();
    private final Context context;

    public DataLoader(Context context) {
        this.context = context;
    }

    public void load(Query query) {
        String selection = "format = 12288 and title like ?" + (query.type == QueryType.IMAGE ? " and mime_type like 'image/%'" : "");
        Cursor cursor = context.getContentResolver().query(FileStatsQuery.defaultUri, new String[] {"_data"},
                selection, new String[] {"%" + query.text + "%"}, "date_modified desc");
        if (cursor == null) {
            return;
        }
        synchronized (results) {
            results.clear();
            // Stops after 20 rows even when more match.
            while (results.size() < 20 && cursor.moveToNext()) {
                results.add(cursor.getString(0));
            }
        }
        cursor.close();
    }
}
