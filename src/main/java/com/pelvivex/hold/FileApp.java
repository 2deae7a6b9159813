package com.pelvivex.hold;

import android.app.Activity;
import android.app.ActivityGroup;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import cn.prisara.explorer.util.AppManager;

import com.pelvivex.hold.ui.SlideActivity;

/** The launcher: the search bar over a pager whose pages are the category and storage activities. */
public class FileApp extends ActivityGroup {

    public FileApp() {
        super(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        SlideActivity slide = new SlideActivity(this);
        SlideActivity.setApp(this);
        slide.init(this);
        slide.setupPages(this);
        SlideActivity.setupPager(this);
        slide.initSearchButton();
    }

    private Activity currentPage() {
        return SlideActivity.instance.pagerHelper.getCurrentActivity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /** The menu is the one of the page on screen. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        Activity page = currentPage();
        return page != null && page.onCreateOptionsMenu(menu) && page.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity page = currentPage();
        return page != null && page.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /** Back on a later page goes to the first one; back on the first page exits. */
    @Override
    public void onBackPressed() {
        ViewPager pager = (ViewPager) findViewById(R.id.slidebar);
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(0);
        } else {
            AppManager.getInstance().exit();
        }
    }
}
