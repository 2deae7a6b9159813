/*
 * Starts each page's activity in the host's LocalActivityManager, keeps its decor view and its
 * activity at the same index of two lists, and feeds those views to the first ViewPager in the
 * host's window. setPages must run before refresh or getCurrentActivity, since both read the pager
 * it finds.
 */
package cn.prisara.support.v4.pagerui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Starts each page's activity inside the host ActivityGroup and shows its window in the host's pager. */
public final class ViewPagerHelper {
    private final ActivityGroup host;
    private final List<Activity> activities = new ArrayList<Activity>();
    private final List<View> views = new ArrayList<View>();
    private ViewPager pager;

    public ViewPagerHelper(Activity host) {
        // Throws ClassCastException unless the host is an ActivityGroup.
        this.host = (ActivityGroup) host;
    }

    public void setPages(List pages) {
        activities.clear();
        views.clear();
        for (Object page : pages) {
            PageInfo info = (PageInfo) page;
            Intent intent = new Intent(info.intent).setClass(host, info.activityClass);
            // The id joins the host name and the activity class, so two pages with the same pair
            // get the same id in the LocalActivityManager.
            String id = info.hostName + "/" + info.activityClass.getName();
            // The view and the activity are added at the same index, which getCurrentActivity
            // relies on.
            views.add(host.getLocalActivityManager().startActivity(id, intent).getDecorView());
            activities.add(host.getLocalActivityManager().getActivity(id));
        }
        // findPager returns null when the window holds no ViewPager, and setAdapter would then
        // throw.
        pager = findPager(host.getWindow().getDecorView());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                // A view may still be attached from an earlier binding; it is detached first
                // because a view can have only one parent.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged remove and re-add every page, which is
                // how refresh shows new content.
                return POSITION_NONE;
            }
        });
    }

    /** Rebinds the pages, so that a page whose activity changed its content shows the new one. */
    public void refresh() {
        pager.getAdapter().notifyDataSetChanged();
    }

    /** The activity of the page on screen. */
    public Activity getCurrentActivity() {
        // The pager's current index picks the activity at the same index.
        return activities.isEmpty() ? null : activities.get(pager.getCurrentItem());
    }

    /**
     * Depth-first search in child order; the first ViewPager found wins.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
