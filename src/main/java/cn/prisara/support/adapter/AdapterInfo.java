package cn.prisara.support.adapter;

import cn.prisara.explorer.cpnt.adapter.ApkItemBinder;

/** An AdapterWrapper whose items are filled in by a binder before they are shown. */
public class AdapterInfo extends AdapterWrapper {
    public ApkItemBinder binder;
}
