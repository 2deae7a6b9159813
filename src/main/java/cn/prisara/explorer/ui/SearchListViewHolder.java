/*
 * Runs a text search over several media categories and shows the merged results in the search
 * activity's list. Each category sign maps to an ExecBody that holds its content URI, its query
 * builder type and a cached cursor. search queries the categories in categoryNames key order. It
 * puts the first cursor in a new CursorBeanAdapter and appends the rest to the same data source.
 */
package cn.prisara.explorer.ui;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.cpnt.adapter.CountAdapter;
import cn.prisara.explorer.cpnt.adapter.CursorBeanAdapter;
import cn.prisara.explorer.cpnt.adapter.SearchAdapter;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.database.SQLManager;
import cn.prisara.support.app.PrefUtil;
import cn.prisara.support.sort.NaturalOrderComparator;

import com.pelvivex.hold.ui.SearchActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SearchListViewHolder extends BaseViewHolder
{
  SearchActivity                    activity3;

  private CursorBeanAdapter                         adapter;

  /**
   * Keys must print as integers. Values are category signs that must also be keys of execBodies.
   * The first key's category seeds the adapter.
   */
  public Map                        categoryNames;

  public Map                        execBodies;

  public String                     searchText;

  public boolean                    cacheEnabled;

  public static String              defaultSortOrder = SQLManager.defaultSortOrder;

  /**
   * Static and shared by all instances. ExecBody.buildQuery reads it whenever a query is built.
   */
  public static String              sortOrder;

  public boolean                    searching;

  public String                     lastQuery;

  public boolean                    restart;

  public SearchListViewHolder(View paramView, SearchActivity paramSearchActivity)
  {
    super(paramView, paramSearchActivity);

    this.categoryNames = new TreeMap(NaturalOrderComparator.INSTANCE);
    this.execBodies = new HashMap();
    this.searchText = "";
    this.cacheEnabled = true;

    // The second argument selects the query builder in ExecBody.buildQuery. Apk and doc share the
    // default URI and differ only by builder.
    this.execBodies.put("folder", new ExecBody(FileStatsQuery.folderUri, 6));
    this.execBodies.put("image", new ExecBody(FileStatsQuery.imageUri, 1));
    this.execBodies.put("audio", new ExecBody(FileStatsQuery.audioUri, 0));
    this.execBodies.put("video", new ExecBody(FileStatsQuery.videoUri, 2));
    this.execBodies.put("apk", new ExecBody(FileStatsQuery.defaultUri, 4));
    this.execBodies.put("doc", new ExecBody(FileStatsQuery.defaultUri, 3));
    this.activity3 = paramSearchActivity;
    Object obj = PrefUtil.get(this.activity3, "file", "Key_Search_Sort", String.class);
    // If the saved sort is missing or empty, sortOrder is left unset and the activity applies its
    // default sort instead.
    if ((obj == null) || (obj.toString().equals("")))
      this.activity3.applyDefaultSort();
    else
      this.sortOrder = obj.toString();
  }

  // Returns the cached cursor unless a refresh is forced or the category is marked dirty.
  private Cursor queryCategory(String where, String category, boolean paramBoolean)
  {
    Cursor localObject;

    // A null category yields null, which search treats as nothing to show. Otherwise the category
    // must be a key of execBodies. Without a forced refresh, the cached cursor is reused when
    // dirty is null or false; only Boolean.TRUE triggers a new query.
    if (category == null)
    {
      localObject = null;
    }
    else if ((!paramBoolean) && ((((ExecBody)this.execBodies.get(category)).dirty == null) ||
      (!((ExecBody)this.execBodies.get(category)).dirty.booleanValue())))
    {
      localObject = ((ExecBody)this.execBodies.get(category)).cursor;
    }
    else
    {
      // The old cursor is closed before it is replaced, and count is refreshed from the new
      // cursor.
      closeCursor(((ExecBody)this.execBodies.get(category)).cursor);
      ((ExecBody)this.execBodies.get(category)).cursor = this.activity3.getContentResolver().
              query(((ExecBody)this.execBodies.get(category)).uri,
              new String[] { ((ExecBody)this.execBodies.get(category)).
              buildQuery(where) + "--" }, null, null, null);
      ((ExecBody)this.execBodies.get(category)).count = ((ExecBody)this.execBodies.get(category)).cursor.getCount();
      localObject = ((ExecBody)this.execBodies.get(category)).cursor;
    }
    return localObject;
  }

  private static void closeCursor(Cursor paramCursor)
  {
    if ((paramCursor != null) && (!paramCursor.isClosed()))
      paramCursor.close();
  }

  private synchronized void search(boolean paramBoolean)
  {
    releaseCursors(paramBoolean);
    if (this.categoryNames.size() == 0)
      return;

    // Must be set before queryCategory, because buildQuery reads this static field.
    this.sortOrder = " order by " + this.activity3.sorter.getSorter().toString();
    // The key's string form is converted back to an Integer for the lookup. For example, key 2
    // becomes "2", then the Integer 2, and returns the sign stored under 2.
    String str2 = (String)this.categoryNames.get(new Integer(this.categoryNames.keySet().toArray()[0].toString()));

    // The lowercased text is stored back, so later calls and the adapter keyword use the
    // lowercased form.
    searchText = searchText.toLowerCase();
    Cursor localCursor1 = queryCategory(searchText, str2, paramBoolean);
    if (localCursor1 == null)
      return;

    this.adapter = new CursorBeanAdapter(this.activity3.context, localCursor1, this.activity3.itemLayout, FileInfo.class, (byte)0);
    this.activity3.mainAdapter.setDataSource(this.adapter);

    // Later categories are appended to the first adapter's data source; null cursors are skipped.
    if (this.categoryNames.size() > 1)
      for (int i = 1; i < this.categoryNames.size(); i++)
      {
        String str4 = (String)this.categoryNames.get(new Integer(this.categoryNames.keySet().toArray()[i].toString()));
        Cursor localCursor2 = queryCategory(searchText, str4, paramBoolean);
        if (localCursor2 != null)
          this.activity3.mainAdapter.getDataSource().addCursor(localCursor2);
      }
    new SearchCompletionThread(this).start();
    this.activity3.mainAdapter.setData(this.adapter.getData());
    ((SearchAdapter)this.activity3.mainAdapter).setKeyword(searchText);
    this.activity3.mainAdapter.notifyDataSetChanged();
  }

  private void releaseCursors(boolean paramBoolean)
  {
    // The current adapter's cursor is always closed. Only a forced refresh also closes each cached
    // category cursor.
    if (this.adapter != null)
      this.adapter.closeCursor();
    if (paramBoolean)
      for (ExecBody e : (Collection<ExecBody>) this.execBodies.values()) {
        closeCursor(e.cursor);
      }
  }

  @Override
  public final void init()
  {
    if (this.activity3.pageView == null)
    {
      this.activity3.pageView = this.activity3.createContentView();
      this.activity3.setContentView(this.activity3.pageView);
    }
    setupView();
  }

  @Override
  public final synchronized void loadData(Object... paramArrayOfObject)
  {
    try
    {
      // The first argument's string form decides the mode: true or "true" (any case) re-queries
      // every category, and anything else reuses cached cursors. A missing argument throws, and
      // the exception is only printed.
      boolean bool = Boolean.parseBoolean(paramArrayOfObject[0].toString());
      search(bool);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  public final void setupView()
  {
    // mainAdapter is cast to SearchAdapter here and in search, so the second setAdapterClass call
    // must leave a SearchAdapter in place.
    this.activity3.setAdapterClass(CountAdapter.class);
    this.activity3.buildAdapter();
    this.activity3.setAdapterClass(SearchAdapter.class, this.activity3.getDefaultAdapter());
    ((SearchAdapter)this.activity3.mainAdapter).startSearch(this.searchText, new String[] { "name" }, Color.parseColor("#E33539"));
    this.activity3.listView.setAdapter(this.activity3.mainAdapter);
  }

  @Override
  public final synchronized void restorePosition()
  {
    Cursor localCursor = (Cursor)this.activity3.mainAdapter.getDataSource().getCursor();
    // Requeries only when the data source has no cursor or an open one. A closed cursor is left as
    // it is, and no notify happens.
    if ((localCursor == null) || (!localCursor.isClosed()))
    {
      localCursor = (Cursor)this.activity3.mainAdapter.getDataSource().getCursor();
      if (localCursor != null)
        localCursor.requery();
      this.activity3.mainAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void savePosition()
  {
  }

  public final void release()
  {
    releaseCursors(true);
  }

  /**
   * Per-category search state: the URI to query, the cached cursor with its row count, and a dirty
   * flag that forces a re-query only when it is TRUE.
   */
  public static final class ExecBody
  {
    public int    count;

    public Cursor cursor;

    public Boolean dirty;

    public Uri    uri;

    private int    type;

    public ExecBody(Uri uri, int type)
    {
      this.uri = uri;
      this.type = type;
    }

    public final String buildQuery(String text)
    {
      // Type 5 and any unknown type leave the query empty. Every builder gets the static sortOrder
      // and defaultSortOrder.
      String query = "";
      switch (this.type) {
      case 0:
        query = SQLManager.buildAudioQuery(text, SearchListViewHolder.sortOrder, SearchListViewHolder.defaultSortOrder);
        break;
      case 1:
        query = SQLManager.buildImageQuery(text, SearchListViewHolder.sortOrder, Float.valueOf(-1.0F), SearchListViewHolder.defaultSortOrder);
        break;
      case 2:
        query = SQLManager.buildVideoQuery(text, SearchListViewHolder.sortOrder, SearchListViewHolder.defaultSortOrder);
        break;
      case 3:
        query = SQLManager.buildDocQuery(text, SearchListViewHolder.sortOrder ,SearchListViewHolder.defaultSortOrder);
        break;
      case 4:
        query = SQLManager.buildApkQuery(text, SearchListViewHolder.sortOrder, SearchListViewHolder.defaultSortOrder);
        break;
      case 5:
      default:
        break;
      case 6:
        query = SQLManager.buildFolderQuery(text, SearchListViewHolder.sortOrder, SearchListViewHolder.defaultSortOrder);
      }
      return query;
    }
  }
}
