/*
 * Holds one category's indexed rows, those with blank paths keyed by bean id and the rest keyed by
 * path, together with the content URI they belong to.
 */
package cn.prisara.explorer.ds.scan;

import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

public final class MediaSet
{
  public Map itemsById = new TreeMap( new IdComparator() );
  public Map itemsByPath = new TreeMap( new PathComparator() );
  public Uri uri;

  public MediaSet( Uri uri1 )
  {
    this.uri = uri1;
  }
}
