package cn.prisara.support.adapter;

import android.database.Cursor;

import java.util.Map;

/** The items behind a MapAdapter, read from one or more cursors. */
public interface SupportAdapter {

    void addCursor(Cursor cursor);

    Cursor getCursor();

    Object getData();

    int getCount();

    Object getItem(int position);

    Map getColumnTypes();

    void refresh();

    void clear();
}
