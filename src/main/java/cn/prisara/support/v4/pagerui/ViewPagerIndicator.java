/*
 * Builds one equal-width title per page from a PageTitleProvider and highlights the selected one.
 * As the pager's change listener it only passes a selection on to its own listener; onPageSelected
 * does not call setCurrentPage itself.
 */
package cn.prisara.support.v4.pagerui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of page titles above a pager; the current page's title is bold and dark. */
public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private OnPageSelectedListener listener;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleProvider(PageTitleProvider provider) {
        removeAllViews();
        // Titles are read until the first empty one, so the provider must return "" after the last
        // page; each title is fetched twice per page.
        for (int i = 0; provider.getTitle(i).length() > 0; i++) {
            TextView title = new TextView(getContext());
            title.setText(provider.getTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 12, 0, 12);
            // Width 0 with weight 1 shares the row evenly among the titles.
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The first title starts highlighted.
        setCurrentPage(0);
    }

    public void setOnPageSelectListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            // A page outside the range leaves every title normal and gray.
            title.setTypeface(null, i == page ? Typeface.BOLD : Typeface.NORMAL);
            title.setTextColor(i == page ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
