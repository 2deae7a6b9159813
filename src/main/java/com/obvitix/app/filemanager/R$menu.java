/*
 * Holds one menu resource id, sdcardmenu, as a compile-time constant.
 */
package com.obvitix.app.filemanager;

public final class R$menu {
	public static final int sdcardmenu = 2131165184;
	
    public R$menu() { }
}
