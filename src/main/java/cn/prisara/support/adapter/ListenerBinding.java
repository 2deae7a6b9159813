package cn.prisara.support.adapter;

import android.view.View;

/** A listener for one view of each list item; type 0 click, 1 long click, 2 touch, 3 check. */
public abstract class ListenerBinding {
    public int type;
    public int viewId;

    public abstract void handle(View view, ListenerBox box);
}
