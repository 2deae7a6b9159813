/*
 * Base activity for the file screens. onCreate builds the progress dialog, registers the instance
 * with AppManager by class, then runs initSort and onSetup; onPostCreate sets the title and calls
 * onLoad. The list adapter is made by reflection from adapterClass and an AdapterWrapper. Workers
 * post codes to handler on the main looper, which either redraws the list or reloads it through
 * reload, onReload and loadData. The sort menu items and sorter are kept in step in both
 * directions.
 */
package com.pelvivex.hold.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.prisara.explorer.actions.OperationUtil;
import cn.prisara.explorer.actions.sort.SortPolicy;
import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.cpnt.adapter.CountAdapter;
import cn.prisara.explorer.ds.navigation.NavEntry;
import cn.prisara.explorer.ds.navigation.NavigationPool;
import cn.prisara.explorer.ds.scan.ScanUpdateReceiver;
import cn.prisara.explorer.ui.BaseViewHolder;
import cn.prisara.explorer.util.AppManager;
import cn.prisara.explorer.util.SDcardCheck;
import cn.prisara.support.adapter.AdapterWrapper;
import cn.prisara.support.adapter.ListenerBinding;
import cn.prisara.support.adapter.MapAdapter;
import cn.prisara.support.adapter.SupportAdapter;

import com.pelvivex.hold.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the app's screens: the file list and its adapter, the sort, the navigation entries,
 * the options menu, and the handler that the file workers post to.
 */
public abstract class CommonActivity extends Activity {
    // menu items by sort type: 0 name, 1 modified, 2 size, 3 type
    private static final int[] SORT_ITEMS = {R.id.sort_by_name, R.id.sort_by_modify, R.id.sort_by_size, R.id.sort_by_type};

    /**
     * Set to this activity in onCreate.
     */
    public Context context;
    public CountAdapter mainAdapter;
    public ListView listView;
    public View mainView;
    public View pageView;
    /**
     * Holders stored by name through registerHolder.
     */
    public Map holders = new HashMap();
    /**
     * Item layout used by getDefaultAdapter; change it before the adapter is built.
     */
    public int itemLayout = R.layout.filelist_item;
    public SupportAdapter listData;
    public NavigationPool navigation = new NavigationPool();
    public ProgressDialog progressDialog;
    public ScanUpdateReceiver scanUpdateReceiver;
    public View sdcardStatus;
    public SortPolicy sorter;
    public int sortIndicator = -1;
    public List tabs = new ArrayList();
    public int tabIndex;
    public int entryIndex;
    public NavEntry currentEntry;
    public boolean allSelected;
    /**
     * Class that buildAdapter instantiates; it needs a (Context, AdapterWrapper) constructor and
     * must be a CountAdapter.
     */
    private Class adapterClass = CountAdapter.class;

    // 2, 6: an item's check or count changed; 0, 5, 12: files changed; 18: a folder move is done
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                case 6:
                    // A message can come in before the adapter is built, so the redraw is skipped
                    // then.
                    if (mainAdapter != null) {
                        mainAdapter.notifyDataSetChanged();
                    }
                    break;
                case 18:
                    progressDialog.dismiss();
                    // and reload as for the others
                case 0:
                case 5:
                case 12:
                    reload();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // a page's dialogs show in the window of the activity that holds it
        progressDialog = new ProgressDialog(getParent() != null ? getParent() : this);
        progressDialog.setMessage(getString(R.string.moving));
        // Stored under its class, so a later instance of the same class replaces the earlier one
        // in the map, and onDestroy of either removes the entry.
        AppManager.getInstance().activities.put(getClass(), this);
        // sorter must be set by initSort or onSetup, since onPrepareOptionsMenu reads it without a
        // null check.
        initSort();
        onSetup();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the title and onLoad see what onSetup built.
        String action = getActionName();
        if (action != null && action.length() > 0) {
            setTitle(action);
        }
        onLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the SD card check to this activity each time it comes to the front.
        SDcardCheck.bindActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().activities.remove(getClass());
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A page inside an ActivityGroup such as FileApp hands Back to its host, so the host's
        // page rule applies.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.file_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Paste and clear-clipboard are enabled only while OperationUtil holds selected files.
        boolean clip = !OperationUtil.getSelectedFiles().isEmpty();
        menu.findItem(R.id.paste).setEnabled(clip);
        menu.findItem(R.id.clear_clip).setEnabled(clip);
        // The range check skips marking when the sort type has no menu item, such as a negative
        // type.
        if (sorter.getSortType() >= 0 && sorter.getSortType() < SORT_ITEMS.length) {
            menu.findItem(SORT_ITEMS[sorter.getSortType()]).setChecked(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    /** A sort item sorts the list again by its type; other items go to handleMenuItem. */
    public boolean onMenuItemClick(MenuItem item) {
        // The item's index in SORT_ITEMS is the sort type; for sort_by_size it is 2.
        for (int type = 0; type < SORT_ITEMS.length; type++) {
            if (SORT_ITEMS[type] == item.getItemId()) {
                sorter.setSortType(type);
                item.setChecked(true);
                // Subclasses re-sort or reload in onRelease; the base one does nothing.
                onRelease();
                return true;
            }
        }
        // Items that open a submenu are not passed to handleMenuItem.
        return !item.hasSubMenu() && handleMenuItem(item);
    }

    public View createContentView() {
        // SearchActivity gets the search layout and every other screen the file list; both must
        // contain file_list.
        View view = getLayoutInflater().inflate(this instanceof SearchActivity ? R.layout.search : R.layout.file_list, null);
        listView = (ListView) view.findViewById(R.id.file_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                Object file = mainAdapter.getItem(position);
                if (file instanceof FileInfo) {
                    onFileClick((FileInfo) file);
                }
            }
        });
        return view;
    }

    public void prepareList() {
        // getEmptyView looks for R.id.empty in this activity's content, so it is null unless the
        // set content holds that view.
        listView.setEmptyView(getEmptyView());
    }

    public void setAdapterClass(Class adapterClass) {
        this.adapterClass = adapterClass;
    }

    /**
     * The class is stored before building, because buildAdapter reads the field.
     */
    public void setAdapterClass(Class adapterClass, AdapterWrapper wrapper) {
        this.adapterClass = adapterClass;
        buildAdapter(wrapper);
    }

    public void buildAdapter() {
        buildAdapter(getDefaultAdapter());
    }

    private void buildAdapter(AdapterWrapper wrapper) {
        try {
            // A missing constructor fails here as IllegalStateException; a class that is not a
            // CountAdapter fails on the cast.
            mainAdapter = (CountAdapter) adapterClass.getConstructor(Context.class, AdapterWrapper.class).newInstance(this, wrapper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** File items: name, item count, date and size, icon and the check box that selects them. */
    public AdapterWrapper getDefaultAdapter() {
        AdapterWrapper wrapper = new AdapterWrapper();
        // fields and viewIds pair by index: name goes to fileNameSubFileNum, isUISelected to
        // handleCheckbox, and so on.
        wrapper.fields = new String[] {"name", "countStr", "sizeText", "iconRes", "isUISelected"};
        wrapper.viewIds = new int[] {R.id.fileNameSubFileNum, R.id.subFileNum, R.id.fileTimeSize, R.id.fileIcon, R.id.handleCheckbox};
        wrapper.layoutId = itemLayout;
        // The check box is the only view given a listener; ItemCheckListener gets this activity to
        // report back to.
        ItemCheckListener check = new ItemCheckListener(this);
        check.viewId = R.id.handleCheckbox;
        wrapper.bindings = new ListenerBinding[] {check};
        return wrapper;
    }

    public BaseViewHolder registerHolder(String name, BaseViewHolder holder) {
        holders.put(name, holder);
        return holder;
    }

    public void applyDefaultSort() {
        sorter.setSortType(0);
        sorter.setOrder(0);
    }

    /** Whether a checked file may be selected: null when it is gone. */
    public Boolean checkSelectable(View view, FileInfo file, boolean checked) {
        // A missing file gives null rather than a Boolean, so the caller can tell it apart from an
        // unchecked one.
        return file.getFile().exists() ? Boolean.valueOf(checked) : null;
    }

    /**
     * The menu is invalidated on the host when there is one, because FileApp builds its menu from
     * the page on screen.
     */
    public void updateButtons() {
        (getParent() != null ? getParent() : this).invalidateOptionsMenu();
    }

    public void updateCheckAll(MapAdapter adapter) {
        allSelected = adapter.isAllSelected();
    }

    public void setProgressVisibility(int visibility) {
        View progress = findViewById(R.id.search_progress);
        if (progress != null) {
            progress.setVisibility(visibility);
        }
    }

    /** Keeps the first row shown (mode 2) or scrolls back to it (mode 0). */
    public void updatePosition(int tab, int position, int mode) {
        tabIndex = tab;
        entryIndex = position;
        // Other modes only record the tab and position, without scrolling.
        if (mode == 0 && listView != null) {
            listView.setSelection(position);
        }
    }

    public void updateEntry(int index, int mode, NavEntry entry) {
        currentEntry = entry;
    }

    public void reload() {
        onReload();
    }

    public void onReload() {
        loadData();
    }

    /** Reads the list's items again. */
    public void loadData() {
        // refresh rereads the items and notifyDataSetChanged redraws; before the adapter is built
        // nothing happens.
        if (mainAdapter != null) {
            mainAdapter.refresh();
            mainAdapter.notifyDataSetChanged();
        }
    }

    public void resetData() {
        if (mainAdapter != null) {
            // Empties the items without rereading, so the list stays empty until the next
            // loadData.
            mainAdapter.items.clear();
            mainAdapter.notifyDataSetChanged();
        }
    }

    public void setPageView(View view) {
        pageView = view;
    }

    public View getEmptyView() {
        return findViewById(R.id.empty);
    }

    /**
     * From here on the methods are empty hooks or defaults for subclasses; initSort and onSetup
     * run in onCreate, onLoad in onPostCreate.
     */
    protected void initSort() {
    }

    protected void onPrepare() {
    }

    protected void onSetup() {
    }

    /**
     * A null or empty name leaves the title as it is.
     */
    protected String getActionName() {
        return null;
    }

    public String getPageName() {
        return null;
    }

    public void onLoad() {
    }

    protected void onEntryClicked(NavEntry entry, int range, int offset, int target) {
    }

    protected void onPageChanged(int index) {
    }

    protected void onRangeChanged(int start, int end, NavEntry entry) {
    }

    public void onEntryChanged(NavEntry entry, int range, int offset, int target) {
    }

    protected boolean handleMenuItem(MenuItem item) {
        return false;
    }

    public void rememberPath(String path) {
    }

    /** The sort changed. */
    public void onRelease() {
    }

    public void onFileClick(FileInfo file) {
    }
}
