/*
 * Orders FileInfo entries by one of four keys and acts as its own Comparator, which getSorter
 * returns. Each comparison builds both entries if needed and puts directories ahead of files. It
 * then compares by name, modification date, size or type name for sortType 0 to 3, and flips the
 * result according to order. Setters treat -1 as keeping the current value, and media, package,
 * document and theme types are handed to a database-backed policy.
 */
package cn.prisara.explorer.actions.sort;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.support.app.Logger;

import java.util.Comparator;
import java.util.Date;

public class ObjectSort implements SortPolicy, Comparator {
   private int sortType = -1;
   private int order = -1;

   public ObjectSort(int sortType, int order) {
      this.sortType = sortType;
      this.order = order;
   }

   /**
    * Builds the entry lazily so that isDirectory, the dates and the sizes read below are
    * populated; entries that are already built are left as they are.
    */
   private static void ensureBuilt(FileInfo info) {
      if(!info.isFileBuilt) {
         info.buildFile();
      }

   }

   @Override
   public final int getSortType() {
      return this.sortType;
   }

   public int compareFiles(FileInfo first, FileInfo second) {
      ensureBuilt(first);
      ensureBuilt(second);
      // directories always come before files, regardless of order
      boolean firstIsDirectory = first.isDirectory();
      if(firstIsDirectory && !second.isDirectory()) {
         return -1;
      } else if(!firstIsDirectory && second.isDirectory()) {
         return 1;
      } else {
         int result;
         switch(this.sortType) {
         case 0:
            second.buildSortName();
            first.buildSortName();
            // Compares second against first, so before the final flip Z sorts ahead of A; every
            // key uses this same reversed sense.
            result = second.getSortName().compareToIgnoreCase(first.getSortName());
            break;
         case 1:
            // The Date is cached on the FileInfo itself, so later comparisons reuse it.
            if(first.unformattedDate == null) {
               first.unformattedDate = new Date(first.getLastModified().longValue());
            }

            if(second.unformattedDate == null) {
               second.unformattedDate = new Date(second.getLastModified().longValue());
            }

            if(first.unformattedDate.after(second.unformattedDate)) {
               result = -1;
            } else if(first.unformattedDate.before(second.unformattedDate)) {
               result = 1;
            } else if(first.unformattedDate.equals(second.unformattedDate)) {
               result = 0;
            } else {
               result = 0;
            }
            break;
         case 2:
            long sizeDifference = second.getSize() - first.getSize();
            // Only the sign is kept: sizes 100 and 40 give a difference of -60 and a result of -1,
            // so the larger entry comes first.
            result = Long.signum(sizeDifference);
            break;
         case 3:
            result = second.getTypeName().compareToIgnoreCase(first.getTypeName());
            break;
         default:
            result = 0;
         }

         // Any order other than 1 flips the result, so order 1 means newest, largest or Z first
         // and other values mean the opposite; the directory rule above is unaffected.
         if(this.order != 1) {
            result = -result;
         }

         return result;
      }
   }

   // media, apk, document and theme categories are sorted through the database
   @Override
   public final SortPolicy forFileType(String fileType) {
      Object policy;
      // A null type also goes to the database policy, which is created with the current key and
      // order.
      if(fileType != null && !fileType.startsWith("image") && !fileType.startsWith("audio") && !fileType.startsWith("video") && !fileType.startsWith("apk") && !fileType.startsWith("doc") && !fileType.startsWith("lewa/theme")) {
         policy = this;
      } else {
         policy = new DBSort(this.sortType, this.order);
      }

      return (SortPolicy)policy;
   }

   @Override
   public final void setSortType(int sortType) {
      if(sortType != -1) {
         Logger.log("---- policy " + sortType);
         this.sortType = sortType;
      }

   }

   @Override
   public final int getOrder() {
      return this.order;
   }

   @Override
   public final void setOrder(int order) {
      if(order != -1) {
         this.order = order;
      }

   }

   @Override
   public final Object getSorter() {
      return this;
   }

   @Override
   public int compare(Object first, Object second) {
      // Both arguments must be FileInfo; anything else fails the cast.
      return this.compareFiles((FileInfo)first, (FileInfo)second);
   }
}
