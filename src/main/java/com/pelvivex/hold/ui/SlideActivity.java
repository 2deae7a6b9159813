/*
 * Builds the main pager and its search button. init must run first, because it sets the static
 * instance that SearchActivity reads, and setupPages creates pagerHelper with a count page and a
 * path page. setupPager links the title indicator to the pager view, and the search button opens
 * SearchActivity with the extra "isNew" set to true.
 */
package com.pelvivex.hold.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.prisara.explorer.ds.database.SQLManager;
import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.support.app.Logger;
import cn.prisara.support.v4.pagerui.PageInfo;
import cn.prisara.support.v4.pagerui.ViewPagerHelper;
import cn.prisara.support.v4.pagerui.ViewPagerIndicator;
import cn.prisara.support.v4.view.PagerView;

import com.pelvivex.hold.FileApp;
import com.pelvivex.hold.R;

import java.util.ArrayList;

public class SlideActivity extends Activity {

    public static FileApp app;
    /**
     * Set in init; SearchActivity reaches sortIndex and pagerHelper through it.
     */
    public static SlideActivity instance;
    private ArrayList pageList;
    /**
     * Stays -1 until SearchActivity.onPageChanged stores a chosen index.
     */
    public int sortIndex = -1;
    public ViewPagerHelper pagerHelper;

    /**
     * The argument is not stored; the static app is set through setApp.
     */
    public SlideActivity(FileApp app) {
    }

    public static void setApp(FileApp mApp) {
        app = mApp;
    }

    private static PageInfo createPage(Class activityClass, Intent intent, Class fileApp) {
        return new PageInfo(intent, activityClass, fileApp.getName());
    }

    public static void setupPager(FileApp app) {
        final ViewPagerIndicator indicator = (ViewPagerIndicator) app.findViewById(R.id.indicator);

        indicator.setTitleProvider(new TitleProvider(app));
        indicator.setOnPageSelectListener(new PageSelectListener(indicator));
        ((PagerView) app.findViewById(R.id.slidebar)).setIndicator(indicator);
    }

    public final void init(FileApp app) {
        instance = this;
        SQLManager.init(app);
        Logger.init();
        Paths.loadStrings(app);
    }

    public final void initSearchButton() {
        // Starts a StartupThread before the button is wired, so it runs alongside the rest of the
        // UI setup.
        Thread thread = new StartupThread();
        thread.start();


        ((TextView) app.findViewById(R.id.search_text)).setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, 22);
        app.findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(app, SearchActivity.class);

                intent.putExtra("isNew", true);
                app.startActivity(intent);
            }
        });
    }

   public static void refresh() {

    }
   
   public final void setupPages(FileApp app) {
        pageList = new ArrayList(0);
        pageList.add(createPage(CountActivity.class, app.getIntent(), app.getClass()));
        pageList.add(createPage(PathActivity.class, app.getIntent(), app.getClass()));
        pagerHelper = new ViewPagerHelper(app);
        pagerHelper.setPages(pageList);
    }  
}
