/*
 * A ViewPager that sends its page changes to a ViewPagerIndicator.
 */
package cn.prisara.support.v4.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.prisara.support.v4.pagerui.ViewPagerIndicator;

/** The app's pager; its indicator follows the selected page. */
public class PagerView extends ViewPager {

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(ViewPagerIndicator indicator) {
        // This sets the pager's single change listener, replacing any one set before.
        setOnPageChangeListener(indicator);
    }
}
