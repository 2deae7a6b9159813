/*
 * Stand-in for Android's MediaStore (authority "media"), which Robolectric does not have: one
 * SQLite table "files" with the columns the app reads and writes, behind every content://media URI.
 * Tests and the start command register it with Robolectric.setupContentProvider(MediaProvider.class, "media").
 * A projection may be a whole SQL tail ending in "--", as the app's search sends it.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class MediaProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table files (_id integer primary key autoincrement, _data text, _size integer,"
                        + " date_modified integer, mime_type text, format integer, title text, sort_key text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return helper.getReadableDatabase().query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("files", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return helper.getWritableDatabase().update("files", values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return helper.getWritableDatabase().delete("files", selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
