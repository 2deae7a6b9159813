/*
 * Holds two int resource ids, UMageList and UMgenderList, as compile-time constants.
 */
package com.obvitix.app.filemanager;

public final class R$array {
	public static final int UMageList=2131099648;
	public static final int UMgenderList=2131099649;
}
