/*
 * Callback told the index of the page that became selected.
 */
package cn.prisara.support.v4.pagerui;

public interface OnPageSelectedListener {

    void onPageSelected(int position);
}
