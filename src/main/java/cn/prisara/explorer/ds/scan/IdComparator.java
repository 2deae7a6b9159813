/*
 * Orders update beans by their integer id, so a TreeMap using this comparator keeps one entry per
 * id.
 */
package cn.prisara.explorer.ds.scan;

import cn.prisara.explorer.beans.UpdateBean;

import java.util.Comparator;

final class IdComparator implements Comparator
{

  public final int compare( Object o, Object o1 )
  {
    UpdateBean item1 = (UpdateBean)o;
    UpdateBean item2 = (UpdateBean)o1;
    return item1.updateId.intValue() - item2.updateId.intValue();
  }
}
