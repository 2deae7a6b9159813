/*
 * Tests how MapAdapter binds item fields to views and attaches its listener bindings. The adapter
 * is built from an AdapterWrapper pairing field names with view ids in the file list item layout,
 * and a CursorBeanAdapter turns each cursor row into a FileInfo. The first test binds a bean, a
 * Map and a Cursor in turn into one item view; the second attaches one binding per event type and
 * records which fired.
 */
package cn.prisara.support.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.cpnt.adapter.CursorBeanAdapter;

import com.pelvivex.hold.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapAdapterTest {

    /** One FileInfo item, read from a row's _data, bound into the file list's item layout. */
    private static MapAdapter adapter(ListenerBinding... bindings) {
        // The row's name column says "row", yet the item shows "a.txt", so the bean's name is
        // taken from _data.
        MatrixCursor rows = new MatrixCursor(new String[] {"_data", "name"});
        rows.addRow(new Object[] {"/i7/a.txt", "row"});
        AdapterWrapper wrapper = new AdapterWrapper();
        // fields[i] is bound into viewIds[i], so both arrays must have the same length and order.
        wrapper.fields = new String[] {"name", "sizeText", "iconRes", "isUISelected"};
        wrapper.viewIds = new int[] {R.id.fileNameSubFileNum, R.id.fileTimeSize, R.id.fileIcon, R.id.handleCheckbox};
        wrapper.layoutId = R.layout.filelist_item;
        wrapper.dataSource = new CursorBeanAdapter(RuntimeEnvironment.getApplication(), rows, 0, FileInfo.class);
        wrapper.bindings = bindings;
        return new MapAdapter(RuntimeEnvironment.getApplication(), wrapper);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsBeanMapAndCursorItemsToTheirViews() {
        MapAdapter adapter = adapter();
        // Marks position 0 selected before its view exists; the check box bound to isUISelected
        // then shows it checked.
        adapter.setSelected(0, true);
        View item = adapter.getView(0, null, null);
        assertEquals("a.txt", text(item, R.id.fileNameSubFileNum));
        // iconRes for the .txt file gives the doc drawable.
        assertEquals(R.drawable.doc, shadowOf(((ImageView) item.findViewById(R.id.fileIcon)).getDrawable()).getCreatedFromResId());
        assertTrue(((CheckBox) item.findViewById(R.id.handleCheckbox)).isChecked());

        // bindItem also takes a Map, read by field name, into an existing view.
        adapter.bindItem(Map.of("name", "from map", "sizeText", "1 KB"), 0, item);
        assertEquals("from map", text(item, R.id.fileNameSubFileNum));
        assertEquals("1 KB", text(item, R.id.fileTimeSize));
        MatrixCursor row = new MatrixCursor(new String[] {"name"});
        row.addRow(new Object[] {"from cursor"});
        // It also takes a Cursor, read by column name; this one has only a name column.
        adapter.bindItem(row, 0, item);
        assertEquals("from cursor", text(item, R.id.fileNameSubFileNum));
    }

    @Test
    public void listenerBoxDispatchesEachEventByType() {
        List<String> events = new ArrayList<>();
        // One binding per type 0 to 3; each records its type, followed by '?' if the view or
        // adapter it receives is not the expected one.
        ListenerBinding[] bindings = new ListenerBinding[4];
        for (int i = 0; i < 4; i++) {
            bindings[i] = new ListenerBinding() {
                @Override
                public void handle(View view, ListenerBox box) {
                    events.add(type + (view.getId() == viewId && box.getAdapter().getCount() == 1 ? "" : "?"));
                }
            };
            bindings[i].type = i;
            // Type 3 goes on the check box, the others on the icon.
            bindings[i].viewId = i == 3 ? R.id.handleCheckbox : R.id.fileIcon;
        }
        View item = adapter(bindings).getView(0, null, null);
        View icon = item.findViewById(R.id.fileIcon);
        icon.performClick();
        // The long-click binding consumes the event, so performLongClick returns true.
        assertTrue(icon.performLongClick());
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((CheckBox) item.findViewById(R.id.handleCheckbox)).setChecked(true);
        // Click, long click, touch and checked change each reached one binding, with the right
        // view and the one-item adapter.
        assertEquals(List.of("0", "1", "2", "3"), events);
    }
}
