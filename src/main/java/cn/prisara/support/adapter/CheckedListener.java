package cn.prisara.support.adapter;

import android.view.View;

/** Reacts when an item's check box is checked or unchecked. */
public abstract class CheckedListener extends ListenerBinding {

    public CheckedListener() {
        this.type = 3;
    }

    @Override
    public final void handle(View view, ListenerBox box) {
        onItemCheck(view, box);
    }

    public abstract void onItemCheck(View view, ListenerBox box);
}
