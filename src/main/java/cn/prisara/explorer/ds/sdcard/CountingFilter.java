/*
 * Filename filter that accepts every name and counts each acceptance. When skipHidden is set it
 * rejects names starting with a dot. The count keeps growing across listings until resetCount is
 * called.
 */
package cn.prisara.explorer.ds.sdcard;

import java.io.File;
import java.io.FilenameFilter;

public final class CountingFilter implements FilenameFilter {
	private boolean	skipHidden	= true;

	private int		count		= 0;

	public CountingFilter(boolean skipHidden) {
		this.skipHidden = skipHidden;
	}

	public final int getCount() {
		return this.count;
	}

	@Override
	public final boolean accept(File dir, String name) {
		if (this.skipHidden && name.startsWith("."))
			return false;
		this.count += 1;
		return true;
	}

	public final void resetCount() {
		this.count = 0;
	}
}
