/*
 * List adapter that inflates one layout per row and fills it from items supplied by a
 * SupportAdapter data source. applyConfig sets parallel arrays of field names and view ids, so
 * field i is shown in the view with id viewIds[i], and it groups listener bindings into one
 * ListenerBox per view id. getView records which position each row view shows, attaches those
 * boxes, then binds the item, which may be a Cursor, a Map or an object with public fields.
 * bindView writes each value into its ImageView, CheckBox or TextView. Row selection is a list of
 * positions: checkboxes read it, and setItemCount, selectAll and setSelected manage it.
 */
package cn.prisara.support.adapter;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapAdapter extends android.widget.BaseAdapter {
    private Class itemClass;
    private Map listenerBoxes;
    protected android.content.Context context;
    /**
     * Parallel to viewIds. Both stay null until applyConfig runs, so an adapter built with the
     * context-only constructor needs applyConfig before any row is drawn.
     */
    protected List fieldNames;
    private cn.prisara.support.adapter.ListenerBinding[] bindings;
    private int layoutId;
    /**
     * Positions of checked rows as Integers; it may hold duplicates, because setSelected appends
     * without checking.
     */
    private List selected;
    private cn.prisara.support.adapter.SupportAdapter dataSource;
    protected int[] viewIds;
    /**
     * Maps each row view to the position it last displayed, so handlers can find a row's position
     * from its view; a recycled view's entry is overwritten.
     */
    private Map viewPositions;
    /**
     * Every position from 0 to count-1, built by setItemCount and copied by selectAll(true).
     */
    private List defaultSelection;
    public boolean checkboxVisible;

    public MapAdapter(android.content.Context ctx) {
        Map positions = new java.util.HashMap();
        this.viewPositions = positions;
        this.checkboxVisible = true;
        java.util.List selection = new java.util.ArrayList();
        this.selected = selection;
        this.context = ctx;
        return;
    }

    public MapAdapter(android.content.Context ctx, cn.prisara.support.adapter.AdapterWrapper config) {
        Map positions = new java.util.HashMap();
        this.viewPositions = positions;
        this.checkboxVisible = true;
        java.util.List selection = new java.util.ArrayList();
        this.selected = selection;
        // applyConfig does not read the context, so setting the context afterwards changes
        // nothing.
        this.applyConfig(config);
        this.context = ctx;
        return;
    }

    private static void fillRange(List list, int length) {
        // removeAll with the list itself empties it, then positions are appended: length 3 gives
        // [0, 1, 2], and a length of 0 or less leaves it empty.
        list.removeAll(list);
        int i = 0;
        while (i < length) {
            list.add(Integer.valueOf(i));
            i++;
        }
    }

    public final void setSelected(int pos, boolean isChecked) {
        // Checking appends pos even if it is already present; unchecking removes only the last
        // occurrence, so removing 2 from [2, 5, 2] gives [2, 5]. remove(int) removes by index, not
        // by value.
        if (isChecked) {
            this.selected.add(Integer.valueOf(pos));
        }
        else {
            int index = this.selected.lastIndexOf(Integer.valueOf(pos));
            if (index >= 0) {
                this.selected.remove(index);
            }
        }
    }

    protected void bindView(android.view.View itemView, int position, Object item, String fieldName, Object data) {
        try {
            // A field not listed in fieldNames gives index -1, which throws when indexing viewIds;
            // the catch below then skips that field.
            int i = this.fieldNames.indexOf(fieldName);
            View contentView = itemView.findViewById(this.viewIds[i]);
            // Made visible before any check, so an ImageView given null or "-1" stays visible and
            // keeps its previous image.
            contentView.setVisibility(View.VISIBLE);
            if (contentView instanceof ImageView) {
                if (data == null || data.toString().equals("-1")) {
                    return;
                }
                // Integer values are drawable resource ids; any data that is not an Integer or a
                // Drawable leaves the image unchanged.
                if (data instanceof Integer) {
                    ImageView imageView = (ImageView)contentView;
                    imageView.setImageResource(Integer.parseInt(data.toString()));
                }
                else if (data.getClass() == BitmapDrawable.class) {
                    ImageView imageView1 = (ImageView)contentView;
                    imageView1.setImageDrawable((BitmapDrawable)data);
                }
                else if (data instanceof Drawable) {
                    ImageView imageView2 = (ImageView)contentView;
                    imageView2.setImageDrawable((Drawable)data);
                }
            }

            // Tested before TextView because CheckBox extends TextView. The checked state comes
            // from the selection list, not from data, and checkboxVisible chooses VISIBLE or GONE.
            if (contentView instanceof CheckBox) {
                CheckBox checkBox = (CheckBox)contentView;
                checkBox.setChecked(this.selected.contains(position));
                int size = checkboxVisible ? View.VISIBLE : View.GONE;
                checkBox.setVisibility(size);
            }
            else if (contentView instanceof TextView) {
                TextView view = (TextView) contentView;
                // Spannable text is passed as is so highlight spans survive; anything else is
                // shown through toString.
                if (data instanceof SpannableStringBuilder) {
                    view.setText(((SpannableStringBuilder) data));
                }
                else {
                    view.setText(data.toString());
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataSource(cn.prisara.support.adapter.SupportAdapter dataSource) {
        this.dataSource = dataSource;
        if (this.dataSource != null) {
            // A non-null source turns checkboxes back on; a null source leaves the flag as it was.
            this.checkboxVisible = true;
        }
        return;
    }

    public final void applyConfig(AdapterWrapper config) {
        // Arrays.asList gives a fixed-size list view over config.fields.
        this.fieldNames = Arrays.asList(config.fields);
        this.viewIds = config.viewIds;
        this.layoutId = config.layoutId;
        this.dataSource = config.dataSource;
        this.bindings = config.bindings;
        // Created once and kept across calls, so a second config adds its bindings to the existing
        // boxes instead of replacing them.
        if (this.listenerBoxes == null) {
            this.listenerBoxes = new HashMap();
        }
        if (this.bindings != null) {
            if (this.bindings.length == 0) {
                return;
            }
            int i = this.bindings.length;
            int j = 0;
            while (j < i) {
                ListenerBinding binding = this.bindings[j];
                // Bindings that share a view id share one box: (A, click), (A, long click) and (B,
                // click) give box A with types 0 and 1 and box B with type 0.
                if (this.listenerBoxes.get(Integer.valueOf(binding.viewId)) == null) {
                    this.listenerBoxes.put(Integer.valueOf(binding.viewId), new ListenerBox(this, binding));
                }
                else {
                    ((ListenerBox) this.listenerBoxes.get(Integer.valueOf(binding.viewId))).addListener(binding);
                }
                j++;
            }
        }
    }

    protected void bindItem(Object item, int position, View itemView) {
        if (item != null) {
            if (item instanceof Cursor) {
                Cursor cursor = (Cursor) item;
                if (cursor.getColumnCount() > 0) {
                    Object data = null;
                    // Reads from the cursor's current position to its end. Every row writes into
                    // the same row views, so the last row's values are what remain.
                    while (cursor.moveToNext()) {
                        int i = 0;
                        while (i < cursor.getColumnCount()) {
                            String field = cursor.getColumnName(i);
                            data = null;
                            // Column types come from the data source. A column with no mapping, or
                            // with a type other than Integer, Long, Double or String, leaves data
                            // null and is not bound.
                            Class type = (Class) this.dataSource.getColumnTypes().get(field);
                            try {
                                if (type == Integer.class) {
                                    data = cursor.getInt(i);
                                }
                                else if (type == Long.class) {
                                    data = cursor.getLong(i);
                                }
                                else if (type == Double.class) {
                                    data = cursor.getDouble(i);
                                }
                                else if (type == String.class) {
                                    data = cursor.getString(i);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (data != null) {
                                this.bindView(itemView, position, item, field, data);
                            }
                            i++;
                        }
                    }
                }
            }
            else if (item instanceof Map) {
                Map data1 = (Map) item;
                int index = 0;
                while (index < this.fieldNames.size()) {
                    String field1 = (String) this.fieldNames.get(index);
                    // Only keys named in fieldNames are bound, in fieldNames order; any other key
                    // is ignored.
                    if (data1.containsKey(field1)) {
                        this.bindView(itemView, position, item, field1, data1.get(field1));
                    }
                    index++;
                }
            }
            else {
                Object data2 = null;
                this.itemClass = item.getClass();
                // getFields returns only public fields, inherited ones included. The accessible
                // flag is raised for each read and restored afterwards.
                Field[] fields = this.itemClass.getFields();
                int length = fields.length;
                int i1 = 0;
                while (i1 < length) {
                    Field f = fields[i1];
                    boolean accessible = f.isAccessible();
                    f.setAccessible(true);
                    if (this.fieldNames.contains(f.getName())) {
                        String field2 = f.getName();
                        try {
                            data2 = f.get(item);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        // Null field values are skipped, so their views keep whatever they showed
                        // before.
                        if (data2 != null) {
                            this.bindView(itemView, position, item, field2, data2);
                        }
                    }
                    f.setAccessible(accessible);
                    i1++;
                }
            }
        }
    }

    public final void selectAll(boolean All) {
        if (All) {
            // Before any setItemCount call there is no default list, and selecting all does
            // nothing.
            if (this.defaultSelection != null) {
                this.selected = new ArrayList(this.defaultSelection);
            }
        }
        else if (this.selected != null) {
            this.selected.clear();
        }
    }

    public final Boolean hasSelection() {
        return !this.selected.isEmpty();
    }

    public final void setItemCount(int count) {
        // Resets the selection, rebuilds the full-position list and drops stale view positions;
        // the capacity argument does not set a size.
        this.selected = new ArrayList(count);
        this.defaultSelection = new ArrayList(count);
        fillRange(this.defaultSelection, count);
        this.viewPositions.clear();
    }

    public final void setCheckboxVisible(boolean visible) {
        this.checkboxVisible = visible;
    }

    public final Map getViewPositions() {
        return this.viewPositions;
    }

    public final void refresh() {
        if (this.dataSource != null) {
            this.dataSource.refresh();
        }
    }

    public final cn.prisara.support.adapter.SupportAdapter getDataSource() {
        return this.dataSource;
    }

    public final List getSelected() {
        return this.selected;
    }

    public final boolean hasSelected() {
        return this.selected.size() > 0;
    }

    @Override
    public int getCount() {
        cn.prisara.support.app.Logger.log(("== itemdatasrc " + (this.dataSource == null ? 0 : this.dataSource.getCount())));
        int count = this.dataSource == null ? 0 : this.dataSource.getCount();
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object item;
        // Returns null when there is no data source or the position is beyond the count.
        if ((this.dataSource == null ? false : this.dataSource.getCount() >= position)) {
            item = this.dataSource.getItem(position);
        }
        else {
            item = null;
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        Object item = this.getItem(position);
        // New rows are inflated without a parent; recycled rows are reused as they are.
        View itemView = convertView == null ? LayoutInflater.from(this.context).inflate(this.layoutId, null) : convertView;
        // Stored before binding, so a recycled view's old position is replaced.
        this.viewPositions.put(itemView, Integer.valueOf(position));
        if (this.listenerBoxes != null) {
            Iterator boxes = this.listenerBoxes.entrySet().iterator();
            while (boxes.hasNext()) {
                Map.Entry entry = (Map.Entry) boxes.next();
                Integer viewId = (Integer) entry.getKey();
                cn.prisara.support.adapter.ListenerBox box = (cn.prisara.support.adapter.ListenerBox) entry.getValue();
                // The same box is set on the target once for each type it holds. Type 3 is
                // attached only when the target is a CheckBox.
                View target = cn.prisara.support.app.ViewUtil.findView(itemView, viewId.intValue());
                Iterator types = box.listeners.entrySet().iterator();
                while (types.hasNext()) {
                    int type = ((Integer) ((Map.Entry) types.next()).getKey()).intValue();
                    switch (type) {
                        case 0:
                            target.setOnClickListener(box);
                            break;
                        case 1:
                            target.setOnLongClickListener(box);
                            break;
                        case 2:
                            target.setOnTouchListener(box);
                            break;
                        case 3:
                            if ((target instanceof CheckBox)) {
                                CheckBox checkBox = (CheckBox) target;
                                checkBox.setOnCheckedChangeListener(box);
                            }
                            break;
                    }
                }


            }
        }
        // Listeners are attached before binding, so setChecked inside bindView reaches the type-3
        // binding whenever it changes a recycled checkbox's state.
        this.bindItem(item, position, itemView);
        return itemView;
    }

    public final boolean isAllSelected() {
        // Compares counts only: with 3 rows, [0, 1, 2] gives true, and an empty adapter with no
        // selection also gives true.
        return selected.size() == getCount();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        return;
    }
    
}
