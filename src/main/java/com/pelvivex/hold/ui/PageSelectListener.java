/*
 * Forwards each pager page selection to the ViewPagerIndicator, so the indicator's current page
 * follows the selected position.
 */
package com.pelvivex.hold.ui;

import cn.prisara.support.v4.pagerui.OnPageSelectedListener;
import cn.prisara.support.v4.pagerui.ViewPagerIndicator;

final class PageSelectListener implements OnPageSelectedListener {

	private ViewPagerIndicator indicator;

	PageSelectListener(ViewPagerIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public final void onPageSelected(int position) {
		indicator.setCurrentPage(position);
	}

}
