/*
 * Turns the rows of one or more cursors into beans of the given class, each built through its
 * one-String constructor from the row's _data path, and keeps them in one list in cursor order.
 * addCursor reads a cursor's rows at once; refresh requeries every cursor and reads all their rows
 * again. getCursor and getColumnTypes look only at the first cursor.
 */
package cn.prisara.explorer.cpnt.adapter;

import android.content.Context;
import android.database.Cursor;

import cn.prisara.support.adapter.SupportAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Makes one bean (a FileInfo or a subclass, built from its _data path) per row of its cursors. */
public class CursorBeanAdapter implements SupportAdapter {
    private final Class beanClass;
    private final List cursors = new ArrayList();
    private final List data = new ArrayList();

    public CursorBeanAdapter(Context context, Cursor cursor, int layout, Class beanClass) {
        this.beanClass = beanClass;
        addCursor(cursor);
    }

    public CursorBeanAdapter(Context context, Cursor cursor, int layout, Class beanClass, byte flags) {
        this(context, cursor, layout, beanClass);
    }

    @Override
    public void addCursor(Cursor cursor) {
        // A null cursor is ignored, so an adapter built with none starts empty.
        if (cursor != null) {
            cursors.add(cursor);
            readBeans(cursor);
        }
    }

    private void readBeans(Cursor cursor) {
        int column = cursor.getColumnIndex("_data");
        // Moving before the first row reads every row even if the cursor was moved earlier.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            try {
                // A bean class without a public String constructor, or one whose constructor
                // throws, stops reading with an IllegalStateException.
                data.add(beanClass.getConstructor(String.class).newInstance(cursor.getString(column)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public Cursor getCursor() {
        return cursors.isEmpty() ? null : (Cursor) cursors.get(0);
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public Map getColumnTypes() {
        Map types = new HashMap();
        Cursor cursor = getCursor();
        // Column types come from the first row, so with no cursor or no rows the map is empty;
        // integers map to Long, floats to Double, and every other type, null and blob included, to
        // String.
        if (cursor != null && cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                int type = cursor.getType(i);
                types.put(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_INTEGER ? Long.class
                        : type == Cursor.FIELD_TYPE_FLOAT ? Double.class : String.class);
            }
        }
        return types;
    }

    @Override
    public void refresh() {
        data.clear();
        for (Object cursor : cursors) {
            ((Cursor) cursor).requery();
            readBeans((Cursor) cursor);
        }
    }

    @Override
    public void clear() {
        data.clear();
    }

    /** Lets go of the cursors and their beans; the cursors stay open for their owner to reuse or close. */
    public void closeCursor() {
        cursors.clear();
        data.clear();
    }
}
