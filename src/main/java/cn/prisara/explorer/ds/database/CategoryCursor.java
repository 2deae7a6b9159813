/*
 * Bundles a category with a primary cursor, an alternate cursor and a URI; the copy constructor
 * shares the source's Cursor and Uri references rather than opening new ones.
 */
package cn.prisara.explorer.ds.database;

import android.database.Cursor;
import android.net.Uri;

public final class CategoryCursor extends CategoryRecord {
    public Cursor altCursor;
    public Cursor cursor;
    public Uri uri;

    public CategoryCursor() {
    }

    public CategoryCursor(CategoryCursor categoryCursor) {
        super(categoryCursor);
        this.cursor = categoryCursor.cursor;
        this.altCursor = categoryCursor.altCursor;
        this.uri = categoryCursor.uri;
    }
}
