/*
 * Declares an empty constant holder with no ids and a public no-argument constructor.
 */
package com.obvitix.app.filemanager;

public final class R$attr {
	
	public R$attr() {
	}
}
