/*
 * Mutable holder for a single drawable icon.
 */
package cn.prisara.explorer.beans;

import android.graphics.drawable.Drawable;

public final class FileIcon {
   public Drawable icon;

   public FileIcon() {
   }
}
