package cn.prisara.explorer.ui;

import android.database.Cursor;
import android.net.Uri;

import cn.prisara.explorer.ds.database.SQLManager;

public final class SearchListViewHolder$ExecBody
{
  public int    count;

  public Cursor cursor;

  public Boolean dirty;

  public Uri    uri;

  private int    type;

  public SearchListViewHolder$ExecBody(Uri paramUri, int paramInt)
  {
    this.uri = paramUri;
    this.type = paramInt;
  }

  public final String buildQuery(String paramString)
  {
    String str = "";
    switch (this.type) {
    case 0:
      str = SQLManager.buildAudioQuery(paramString, SearchListViewHolder.sortOrder, SearchListViewHolder.defaultSortOrder);
      break;
    case 1:
      str = SQLManager.buildImageQuery(paramString, SearchListViewHolder.sortOrder, Float.valueOf(-1.0F), SearchListViewHolder.defaultSortOrder);
      break;
    case 2:
      str = SQLManager.buildVideoQuery(paramString, SearchListViewHolder.sortOrder, SearchListViewHolder.defaultSortOrder);
      break;
    case 3:
      str = SQLManager.buildDocQuery(paramString, SearchListViewHolder.sortOrder ,SearchListViewHolder.defaultSortOrder);
      break;
    case 4:
      str = SQLManager.buildApkQuery(paramString, SearchListViewHolder.sortOrder, SearchListViewHolder.defaultSortOrder);
      break;
    case 5:
    default:
      break;
    case 6:
      str = SQLManager.buildFolderQuery(paramString, SearchListViewHolder.sortOrder, SearchListViewHolder.defaultSortOrder);
    }
    return str;
  }
}
