/*
 * Supplies pager tab titles from string resources: position 0 gives the files tab title, 1 gives
 * the device tab title, and any other position gives an empty string.
 */
package com.pelvivex.hold.ui;

import com.pelvivex.hold.FileApp;
import com.pelvivex.hold.R;

import cn.prisara.support.v4.pagerui.PageTitleProvider;

/**
 * 标题provider
 */
final class TitleProvider implements PageTitleProvider {
	private FileApp app;

	TitleProvider(FileApp fapp) {
		this.app = fapp;
	}

	@Override
	public final String getTitle(int position) {
		String title = "";
		switch (position) {
		case 0:
			title = app.getString(R.string.tab_files);
			break;
		case 1:
			title = app.getString(R.string.tab_device);
			break;
		}
		return title;
	}
}
