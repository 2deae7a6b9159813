/*
 * Shows the files of the category named by the navigation entry on top of the activity's stack.
 * reloadList looks up that category and adjusts the activity's shared sorter for it. It then
 * queries a cursor ordered by the chosen sorter and passes it to the activity's main adapter
 * through a CursorBeanAdapter. The sorter, sortIndicator, adapters and list view all belong to the
 * FileCursorActivity, so every change made here is visible to it.
 */
package cn.prisara.explorer.ui;

import android.view.View;

import cn.prisara.explorer.beans.ApkInfo;
import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.config.AppConfig;
import cn.prisara.explorer.cpnt.adapter.CountAdapter;
import cn.prisara.explorer.cpnt.adapter.CursorBeanAdapter;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.database.CategoryCursor;
import cn.prisara.explorer.ds.database.CategoryRecord;
import cn.prisara.explorer.ds.database.MimeRegistry;
import cn.prisara.explorer.ds.navigation.NavEntry;
import cn.prisara.support.adapter.AdapterWrapper;
import cn.prisara.support.adapter.SupportAdapter;

import com.pelvivex.hold.ui.CommonActivity;
import com.pelvivex.hold.ui.FileCursorActivity;

public class FileListViewHolder extends BaseViewHolder
{
  /**
   * Same object as the inherited activity, cast once. The constructor throws ClassCastException
   * for any other activity type.
   */
  private FileCursorActivity activity2;

  public FileListViewHolder(View paramView, CommonActivity paramCommonActivity)
  {
    super(paramView, paramCommonActivity);
    this.activity2 = ((FileCursorActivity)paramCommonActivity);
  }

  // Falls back to the category's default order when no sort type is set.
  private Object resetOrderIfUnset(CategoryRecord record, Object order)
  {
    Object result;
    if (this.activity2.sorter.getSortType() == -1)
    {
      // This mutates the shared sorter, so later checks of the sort type see 0 instead of -1.
      this.activity2.sorter.setSortType(0);
      this.activity2.sorter.setOrder(0);
      result = this.activity2.sorter.forFileType(record.category.categorySign).getSorter();
    }
    else
    {
      result = order;
    }
    return result;
  }

  private void reloadList(boolean paramBoolean)
  {
    // peek reads the current entry without popping it. Its value is the key into the category
    // registry.
    NavEntry localNavEntry = (NavEntry)this.activity2.navigation.entries.peek();
    CategoryCursor localCategoryCursor1 = (CategoryCursor)MimeRegistry.getCategories().get(localNavEntry.value);
    CategoryCursor cc = new CategoryCursor(localCategoryCursor1);
    Object localObject1 = this.activity2.sorter.forFileType(cc.category.categorySign).getSorter();

    // Every category uses the default adapter wrapper except apk, which switches to the list
    // adapter below.
    AdapterWrapper localAdapterWrapper2 = this.activity2.getDefaultAdapter();
    try
    {
      CategoryCursor localCategoryCursor2 = cc;
      // Closes any cursor left from an earlier load before altCursor is replaced by the new query.
      if (localCategoryCursor2.altCursor != null)
      {
        if (!localCategoryCursor2.altCursor.isClosed())
          localCategoryCursor2.altCursor.close();
        localCategoryCursor2.altCursor = null;
      }
      Class beanClass;
      if (cc.category.categorySign.equals("audio"))
      {
        // For audio, a sort type of 0 is re-applied with order 0, so the type-0, order-0 sorter is
        // used whatever order was chosen. Other sort types keep the starting sorter.
        if (this.activity2.sorter.getSortType() == 0)
        {
          this.activity2.sorter.setSortType(0);
          this.activity2.sorter.setOrder(0);
          localObject1 = this.activity2.sorter.forFileType(cc.category.categorySign).getSorter();
        }
        beanClass = FileInfo.class;
      }
      else if (cc.category.categorySign.equals("image"))
      {
        // Images do not keep sort types 5 and 6: they fall back to type 0, order 0 with
        // sortIndicator 1. Any other type only has -1 replaced, and sortIndicator becomes -1.
        if ((this.activity2.sorter.getSortType() != 5) && (this.activity2.sorter.getSortType() != 6))
        {
          localObject1 = resetOrderIfUnset(cc, localObject1);
          this.activity2.sortIndicator = -1;
        }
        else
        {
          this.activity2.sorter.setSortType(0);
          this.activity2.sorter.setOrder(0);
          localObject1 = this.activity2.sorter.forFileType(cc.category.categorySign).getSorter();
          this.activity2.sortIndicator = 1;
        }
        // Only images copy AppConfig.imageFilterSize into the category before the query.
        cc.category.imageFilterSize = AppConfig.imageFilterSize;
        beanClass = FileInfo.class;
      }
      else if (cc.category.categorySign.equals("video"))
      {
        // Video follows the same sort rules as image, but without the size setting.
        if ((this.activity2.sorter.getSortType() != 5) && (this.activity2.sorter.getSortType() != 6))
        {
          localObject1 = resetOrderIfUnset(cc, localObject1);
          this.activity2.sortIndicator = -1;
        }
        else
        {
          this.activity2.sorter.setSortType(0);
          this.activity2.sorter.setOrder(0);
          localObject1 = this.activity2.sorter.forFileType(cc.category.categorySign).getSorter();
          this.activity2.sortIndicator = 1;
        }
        beanClass = FileInfo.class;
      }
      else if (cc.category.categorySign.equals("doc"))
      {
        if ((this.activity2.sorter.getSortType() != 5) && (this.activity2.sorter.getSortType() != 6))
        {
          // Doc also drops sort type 4. Example: type 4 becomes 0 inside resetOrderForSortType4,
          // so resetOrderIfUnset sees 0 rather than -1 and passes that sorter through.
          localObject1 = resetOrderIfUnset(cc, resetOrderForSortType4(cc, localObject1));
          this.activity2.sortIndicator = -1;
        }
        else
        {
          this.activity2.sorter.setSortType(0);
          this.activity2.sorter.setOrder(0);
          localObject1 = this.activity2.sorter.forFileType(cc.category.categorySign).getSorter();
          this.activity2.sortIndicator = 1;
        }
        beanClass = FileInfo.class;
      }
      else if (cc.category.categorySign.equals("apk"))
      {
        if ((this.activity2.sorter.getSortType() != 5) && (this.activity2.sorter.getSortType() != 6))
        {
          // For apk the checks run in this order: -1 is replaced first, then type 3 resets to 0
          // with sortIndicator 0, then type 4 resets to 0. Example: type -1 becomes 0, so neither
          // later check fires. Unless the type was 3, sortIndicator is left unchanged on this
          // path.
          Object apkOrder = resetOrderIfUnset(cc, localObject1);
          if (this.activity2.sorter.getSortType() == 3)
          {
            this.activity2.sorter.setSortType(0);
            this.activity2.sorter.setOrder(0);
            apkOrder = this.activity.sorter.forFileType(cc.category.categorySign).getSorter();
            this.activity2.sortIndicator = 0;
          }
          localObject1 = resetOrderForSortType4(cc, apkOrder);
        }
        else
        {
          this.activity2.sorter.setSortType(0);
          this.activity2.sorter.setOrder(0);
          localObject1 = this.activity2.sorter.forFileType(cc.category.categorySign).getSorter();
          this.activity2.sortIndicator = 1;
        }
        // Apk results use the list adapter wrapper and ApkInfo beans instead of FileInfo.
        localAdapterWrapper2 = this.activity2.getListAdapter();
        beanClass = ApkInfo.class;
      }
      else if (cc.category.categorySign.equals("lewa/theme"))
      {
        // Theme follows the doc rules, including the type-4 reset.
        if ((this.activity2.sorter.getSortType() != 5) && (this.activity2.sorter.getSortType() != 6))
        {
          localObject1 = resetOrderIfUnset(cc, resetOrderForSortType4(cc, localObject1));
          this.activity2.sortIndicator = -1;
        }
        else
        {
          this.activity2.sorter.setSortType(0);
          this.activity2.sorter.setOrder(0);
          localObject1 = this.activity2.sorter.forFileType(cc.category.categorySign).getSorter();
          this.activity2.sortIndicator = 1;
        }
        beanClass = FileInfo.class;
      }
      else
      {
        beanClass = FileInfo.class;
      }
      // The order clause is the sorter's toString with " order by " in front. For example, a
      // sorter printing "name asc" gives " order by name asc".
      cc.altCursor = FileStatsQuery.queryCategoryCount(
              this.activity2, cc.uri, cc.category,
              SearchListViewHolder.defaultSortOrder, " order by " + localObject1.toString());
      this.activity2.mainAdapter.setWrapper(localAdapterWrapper2);
      SupportAdapter localSupportAdapter = new CursorBeanAdapter(
              this.activity2.context, cc.altCursor,
              this.activity2.itemLayout, beanClass);
      this.activity2.mainAdapter.setDataSource(localSupportAdapter);
      this.activity2.mainAdapter.setData(localSupportAdapter.getData());
      // On a refresh (paramBoolean true) the list keeps its adapter and is only notified. A first
      // load also attaches mainAdapter to the list.
      if (!paramBoolean)
        this.activity2.listView.setAdapter(this.activity2.mainAdapter);
      this.activity2.mainAdapter.notifyDataSetChanged();
    }
    catch (Exception localException)
    {
      // Failures are printed and swallowed, so callers never see them.
      localException.printStackTrace();
      return;
    }
  }

  // Falls back to the category's default order when sort type 4 is set.
  private Object resetOrderForSortType4(CategoryRecord record, Object order)
  {
    Object result;
    if (this.activity2.sorter.getSortType() == 4)
    {
      this.activity2.sorter.setSortType(0);
      this.activity2.sorter.setOrder(0);
      result = this.activity2.sorter.forFileType(record.category.categorySign).getSorter();
    }
    else
    {
      result = order;
    }
    return result;
  }

  @Override
  public final void init()
  {
    if (this.view == null)
      this.view = this.activity2.createContentView();
    setupView();
  }

  @Override
  public final void loadData(Object... paramArrayOfObject)
  {
    // The arguments are ignored. This always does a first load, which attaches the adapter to the
    // list.
    reloadList(false);
  }

  @Override
  public final void setupView()
  {
    // The adapter class is set to CountAdapter before buildAdapter runs. mainAdapter is attached
    // to the list view only after that.
    this.activity2.setContentView(this.view);
    this.activity2.prepareList();
    this.activity2.setAdapterClass(CountAdapter.class);
    this.activity2.buildAdapter();
    this.activity2.listView.setAdapter(this.activity2.mainAdapter);
  }

  @Override
  public final void restorePosition()
  {
    // Passes the stored entry index with flag 0 to both updatePosition and updateEntry.
    // savePosition uses flag 2 for the same calls.
    this.activity2.updatePosition(this.activity2.tabIndex, this.activity2.entryIndex, 0);
    this.activity2.updateEntry(this.activity2.entryIndex, 0, this.activity2.currentEntry);
  }

  @Override
  public final void savePosition()
  {
    try
    {
      if ((this.activity2.mainAdapter != null) && (this.activity2.listView != null))
      {
        // Maps the first visible row view to its adapter position. A missing mapping gives null,
        // which becomes 0 below.
        Integer firstPosition = (Integer)this.activity2.mainAdapter.getViewPositions().get(this.activity2.listView.getChildAt(0));
        // The list is reloaded in refresh mode between reading the position and storing it, so the
        // adapter is not re-attached to the list.
        reloadList(true);
        int k = firstPosition == null ? 0 : firstPosition.intValue();
        this.activity2.updatePosition(this.activity2.tabIndex, k, 2);

        // The entry position comes from the navigation entry on top of the stack, not from the
        // activity's entryIndex.
        int j = ((NavEntry)this.activity2.navigation.entries.peek()).position;
        this.activity2.updateEntry(j, 2, this.activity2.currentEntry);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
