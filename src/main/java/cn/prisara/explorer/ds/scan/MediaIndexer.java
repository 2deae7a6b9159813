/*
 * Loads the rows that the platform's media content provider already holds for each file category
 * into per-category MediaSets, so that a disk walk can be compared against them. scan runs one
 * query per category, or only the query matching filterType, and loadCursor files each row either
 * by path or, when the path is blank, by id. saveFile inserts or updates one row from a File.
 * deleteAll removes every row still left in the sets, so it must run only after the walker has
 * taken out the entries it found on disk.
 */
package cn.prisara.explorer.ds.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.prisara.explorer.beans.UpdateBean;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.media.MediaValues;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MediaIndexer {
  /**
   * Category key to MediaSet. The keys must match the category strings Scanner produces. "apk",
   * "doc" and "lewa/theme" all share the default files URI.
   */
  private Map setsByType;
  private static String[] projection;

  static {
    // These columns are the ones loadCursor reads by name; both query helpers pass this array.
    projection = new String[]{"_id","_data", "_size", "date_modified", "sort_key"};
  }

  public MediaIndexer(){
    setsByType = new HashMap();
    setsByType.put("image", new MediaSet(FileStatsQuery.imageUri));
    setsByType.put("audio", new MediaSet(FileStatsQuery.audioUri));
    setsByType.put("video", new MediaSet(FileStatsQuery.videoUri));
    setsByType.put("apk", new MediaSet(FileStatsQuery.defaultUri));
    setsByType.put("doc", new MediaSet(FileStatsQuery.defaultUri));
    setsByType.put("folder", new MediaSet(FileStatsQuery.folderUri));
    setsByType.put("lewa/theme", new MediaSet(FileStatsQuery.defaultUri));
  }

  private synchronized Cursor queryFiles(Context context, Uri fileUri, String selection){
    // Rows come back sorted by path ascending.
    return context.getContentResolver().query(fileUri, projection, selection, null, "_data asc");
  }

  private synchronized static Cursor queryMime( Context context, Uri uri, String mimeType, String sortOrder,String[] pro )
  {
    // The MIME type is lowercased and matched as a prefix: "image" becomes "image%", which matches
    // "image/jpeg" and "image/png".
    return context.getContentResolver().query( uri, pro, "mime_type like ? ", new String[] {
      ( mimeType.toLowerCase() + "%" )
    }, sortOrder );
  }

  private static void deleteById(Context context, Uri fileUri, int id){
    try{
      // Any exception is swallowed, so a failed delete leaves that row in place and lets deleteAll
      // carry on with the rest.
      context.getContentResolver().delete(fileUri, "_id = ?", new String[]{id + ""});
    }
    catch(Exception e){}
  }

  /**
   * A null cursor is ignored. Each row is read inside its own try block, so a row that throws is
   * logged and skipped, and the following rows are still loaded.
   */
  private static void loadCursor(Cursor cursor, MediaSet ex){
    if(cursor != null){
      while(cursor.moveToNext()){
        try{
          String path = cursor.getString(cursor.getColumnIndex("_data"));
          Integer id = cursor.getInt(cursor.getColumnIndex("_id"));
          String sortKey = cursor.getString(cursor.getColumnIndex("sort_key"));
          String modified = cursor.getString(cursor.getColumnIndex("date_modified"));
          UpdateBean item = new UpdateBean(id, path, modified, sortKey);

          // A row with a null or whitespace-only path can never be matched to a file, so it goes
          // into itemsById, which deleteAll always clears. When two rows share a path, the later
          // one replaces the earlier one.
          if(path == null || "".equals(path.trim()))
            ex.itemsById.put(item, path);
          else
            ex.itemsByPath.put(path, item);
        }catch(Exception e){
          e.printStackTrace();
        }
      }
      // The cursor is closed only after every row has been read.
      cursor.close();
    }
  }

  public static boolean saveFile(File file, Uri fileUri, Context context, boolean isUpdate, UpdateBean item)  {
    Integer id = item == null ? null : item.updateId;
    // The isUpdate flag picks an update of the row with the bean's id or a fresh insert. The
    // result is true when at least one row changed, or when the insert returned a URI.
    return isUpdate ?
        context.getContentResolver().update(fileUri, MediaValues.fromFile(file),"_id = ?", new String[]{id + ""}) > 0
        : context.getContentResolver().insert(fileUri, MediaValues.fromFile(file)) != null;
  }


  public final Map getSets()
  {
    return setsByType;
  }

  public final void deleteAll( Context context )
  {
    // Deletes every row still held in either map of every set. Run before the walk, this would
    // delete every indexed row.
    for( Iterator iterator = setsByType.values().iterator(); iterator.hasNext();) {
      MediaSet ex = (MediaSet)iterator.next();
      Set ids = ex.itemsById.keySet();
      for( Iterator iterator1 = ids.iterator(); iterator1.hasNext(); ) {
        UpdateBean item = (UpdateBean)iterator1.next();
        deleteById( context, ex.uri, item.updateId.intValue() );
      }
      for( Iterator iterator2 = ex.itemsByPath.values().iterator(); iterator2.hasNext(); ){
        UpdateBean item = ( (UpdateBean)iterator2.next() );
        deleteById( context, ex.uri, item.updateId.intValue() );
      }

    }
  }

  public final void scan(Context context, String filterType){
    // A null filterType loads every category; otherwise only the category whose name equals it is
    // loaded.
    if(filterType == null || filterType.equals("doc")) {
      Cursor cursor = queryFiles(context, FileStatsQuery.defaultUri,
          "mime_type is not null and " +
              "(mime_type not like 'application/vnd.android.package-archive' and " +
              "mime_type like 'application%' ) or " +
              "mime_type like 'text%' and  format  <> 12289");
      loadCursor(cursor, (MediaSet) setsByType.get("doc"));
    }
    if(filterType == null || filterType.equals("apk")) {
      Cursor cursor = queryFiles(context, FileStatsQuery.defaultUri, "format=12288 and lower(_data) like '%.apk' ");
      loadCursor(cursor, (MediaSet) setsByType.get("apk"));
    }
    if(filterType == null || filterType.equals("folder")) {
      Cursor cursor = queryFiles(context, FileStatsQuery.folderUri ,"format=12289");
      loadCursor(cursor, (MediaSet) setsByType.get("folder"));
    }
    if(filterType == null || filterType.equals("lewa/theme")) {
      Cursor cursor = queryFiles(context, FileStatsQuery.defaultUri, "format=12288 and lower(_data) like '%.lwt' ");
      loadCursor(cursor, (MediaSet) setsByType.get("lewa/theme"));
    }
    // The three MIME queries share one try block, so an exception while loading images also skips
    // audio and video.
    try {
      if(filterType == null || filterType.equals("image")) {
        Cursor cursor = queryMime(context, FileStatsQuery.imageUri, "image", "_data asc", projection);
        loadCursor(cursor, (MediaSet) setsByType.get("image"));
      }
      if(filterType == null || filterType.equals("audio")) {
        Cursor cursor = queryMime(context, FileStatsQuery.audioUri, "audio", "_data asc", projection);
        loadCursor(cursor, (MediaSet) setsByType.get("audio"));
      }
      if(filterType == null || filterType.equals("video")) {
        Cursor cursor = queryMime(context, FileStatsQuery.videoUri, "video", "_data asc", projection);
        loadCursor(cursor, (MediaSet) setsByType.get("video"));
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
