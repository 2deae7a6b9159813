package cn.prisara.explorer.cpnt.adapter;

import android.content.Context;
import android.view.View;

import cn.prisara.support.adapter.AdapterInfo;
import cn.prisara.support.adapter.AdapterWrapper;
import cn.prisara.support.adapter.MapAdapter;

import java.util.ArrayList;
import java.util.List;

/** The list adapter of the file lists: shows the items given to setData. */
public class CountAdapter extends MapAdapter {
    public List items = new ArrayList();
    private ApkItemBinder binder;

    public CountAdapter(Context context, AdapterWrapper wrapper) {
        super(context, wrapper);
    }

    /** Binds by a new wrapper; an AdapterInfo's binder fills each item in before it is shown. */
    public void setWrapper(AdapterWrapper wrapper) {
        applyConfig(wrapper);
        binder = wrapper instanceof AdapterInfo ? ((AdapterInfo) wrapper).binder : null;
    }

    public void setData(Object data) {
        items = (List) data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    protected void bindItem(Object item, int position, View itemView) {
        if (binder != null) {
            binder.bind(item);
        }
        super.bindItem(item, position, itemView);
    }
}
