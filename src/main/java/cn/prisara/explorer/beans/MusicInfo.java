/*
 * Loads the titles of the audio files in the media index, sorted by title, into a shared static
 * list.
 */
package cn.prisara.explorer.beans;

import android.content.Context;
import android.database.Cursor;

import cn.prisara.explorer.ds.FileStatsQuery;

import java.util.ArrayList;
import java.util.List;

/** The titles of the audio files in the media index. */
public final class MusicInfo {
    public static final List titles = new ArrayList();

    public static void load(Context context) {
        Cursor cursor = context.getContentResolver().query(FileStatsQuery.audioUri, new String[] {"title"},
                "mime_type like ?", new String[] {"audio/%"}, "title asc");
        // With no cursor the previous titles stay.
        if (cursor == null) {
            return;
        }
        // Clearing and refilling under the list's lock keeps a reader that synchronizes on titles
        // from seeing a partial list.
        synchronized (titles) {
            titles.clear();
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
            }
        }
        cursor.close();
    }
}
