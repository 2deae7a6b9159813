package cn.prisara.support.v4.pagerui;

import android.content.Intent;

/** A pager page: the activity shown on it, the intent it is started with and the name of its host. */
public final class PageInfo {
    public final Intent intent;
    public final Class activityClass;
    public final String hostName;

    public PageInfo(Intent intent, Class activityClass, String hostName) {
        this.intent = intent;
        this.activityClass = activityClass;
        this.hostName = hostName;
    }
}
