/*
 * Contract for a sort setting that can pick a per-type variant and supply its sorter.
 */
package cn.prisara.explorer.actions.sort;

public interface SortPolicy {
   int getSortType();

   SortPolicy forFileType(String fileType);

   void setSortType(int sortType);

   int getOrder();

   void setOrder(int order);

   Object getSorter();
}
