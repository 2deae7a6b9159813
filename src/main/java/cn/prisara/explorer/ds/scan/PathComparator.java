/*
 * Orders path strings with String.compareTo, which gives MediaSet.itemsByPath its key order.
 */
package cn.prisara.explorer.ds.scan;

import java.util.Comparator;

final class PathComparator
  implements Comparator
{

  PathComparator()
  {
  }

  public final int compare( Object o, Object o1 )
  {
    return ( ( String )o ).compareTo( ( String )o1 );
  }
}
