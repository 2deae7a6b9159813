/*
 * Runs a file search screen: text typed into the search box restarts a background SearchThread,
 * and six category toggles (folder, image, audio, video, apk, doc) choose which kinds of results
 * the shared SearchListViewHolder collects. Results and per-category counts come back as messages.
 * updateHandler re-runs the query or fills the count labels, and messageHandler rebinds or clears
 * the list. Category on/off states live in categoryStates, are mirrored into holder.categoryNames
 * keyed by a 0–5 type index, are saved to preferences in finish and are read back in onLoad. The
 * static lastQuery and restoreSearch carry the query from one instance to the next, and opening a
 * folder result rebuilds PathActivity's navigation stack before this screen closes.
 */
package com.pelvivex.hold.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.prisara.explorer.actions.EqualCheck;
import cn.prisara.explorer.actions.OperationUtil;
import cn.prisara.explorer.actions.sort.DBSort;
import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.cpnt.adapter.CountAdapter;
import cn.prisara.explorer.ds.navigation.FileNavEntry;
import cn.prisara.explorer.ds.navigation.NavEntry;
import cn.prisara.explorer.ds.navigation.NavigationPool;
import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.explorer.ui.BaseViewHolder;
import cn.prisara.explorer.ui.SearchListViewHolder;
import cn.prisara.explorer.util.AppManager;
import cn.prisara.explorer.util.SDcardCheck;
import cn.prisara.support.app.Bookmarks;
import cn.prisara.support.app.Logger;
import cn.prisara.support.app.PrefUtil;

import com.pelvivex.hold.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchActivity extends FileCursorActivity {

    public View pageView;
    public SearchListViewHolder holder;
    private EditText searchInput;
    /**
     * Static, so it outlives the activity: finish and openFileInPath store the current query here,
     * and onLoad copies it back into the holder when restoreSearch is set.
     */
    public static String lastQuery = "";
    /**
     * Set by onPageChanged before it finishes; onLoad consumes it once by resetting it to false
     * and restoring lastQuery, and while it is true getActionName returns the search label.
     */
    public static boolean restoreSearch = false;
    /**
     * View ids of the six category buttons, filled in onCreate; the long-click handler copies this
     * list to find the buttons it must switch off.
     */
    public List categoryIds = new ArrayList(0);
    /**
     * Working copy made on each long click, holding every category id except the one pressed.
     */
    public List tempCategoryIds = new ArrayList(0);
    /**
     * Maps a category key such as "folder" or "image" to a Boolean on/off flag; initCategory fills
     * all six keys, so the later casts to Boolean assume the key has been set up.
     */
    public Map categoryStates = new HashMap();
    /**
     * Preference flag "cateSetted" read in onLoad; while it is false every category starts enabled
     * instead of using its saved per-key value.
     */
    private Boolean categoriesSet;

    // re-runs the current query or shows the per-category counts
    public Handler updateHandler = new Handler() {

        // Writes one category's count label: with text null it shows the count from that key's
        // ExecBody in holder.execBodies, otherwise the given text, and the label is visible only
        // while the category is enabled.
        private void showCount(int viewId, String text, String key) {
            String value = text == null
                    ? "" + ((SearchListViewHolder.ExecBody) holder.execBodies.get(key)).count
                    : text;
            ((TextView) findViewById(viewId).findViewById(R.id.text_desc_sub)).setText(value);
            ((TextView) findViewById(viewId).findViewById(R.id.text_desc_sub))
                    .setVisibility(((Boolean) categoryStates.get(key)) ? View.VISIBLE : View.INVISIBLE);
        }

        // Applies showCount to all six category buttons with the same text argument.
        private void showCounts(String text) {
            showCount(R.id.search_by_folder, text, "folder");
            showCount(R.id.search_by_image, text, "image");
            showCount(R.id.search_by_audio, text, "audio");
            showCount(R.id.search_by_video, text, "video");
            showCount(R.id.search_by_apk, text, "apk");
            showCount(R.id.search_by_doc, text, "doc");
        }

        @Override
        public void handleMessage(Message message) {
            // Any message that arrives while the query is null or blank only resets all counts to
            // "—" and releases the holder, so no search runs on empty input.
            if (holder.searchText != null && !holder.searchText.trim().equals("")) {
                super.handleMessage(message);
                switch (message.what) {
                    // Message 0 re-runs the current query; holder.restart is passed through and
                    // then cleared, so only the first such message after a restart request passes
                    // true.
                    case 0:
                        startSearch(holder.searchText, holder.restart);
                        if (holder.restart) {
                            holder.restart = false;
                        }
                        break;
                    // Message 3 refreshes every count label from the ExecBody counts.
                    case 3:
                        showCounts(null);
                        break;
                    default:
                        break;
                }
            } else {
                showCounts("—");
                holder.release();
            }
        }
    };

    // rebinds or clears the result list
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Every result message ends the loading state, so the progress indicator is hidden
            // before the list is touched.
            setProgressVisibility(View.GONE);
            switch (message.what) {
                // Message 7 carries the new result data in message.obj; the holder registered
                // under this class name loads it and then restores the saved scroll position.
                case 7:
                    Logger.log("rebind --");
                    getHolder(SearchActivity.class.getName()).loadData(message.obj);
                    getHolder(SearchActivity.class.getName()).restorePosition();
                    break;
                // Message 8 empties both the adapter's data source and its CountAdapter items;
                // getEmptyView returns null here, so no empty view is installed.
                case 8:
                    if (mainAdapter != null) {
                        mainAdapter.getDataSource().clear();
                        ((CountAdapter) mainAdapter).items.clear();
                        mainAdapter.notifyDataSetChanged();
                        listView.setEmptyView(getEmptyView());
                        listView.invalidate();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public BaseViewHolder getFileHolder() {
        // Returns the SearchListViewHolder that onCreate registered under this class name.
        return super.getHolder(SearchActivity.class.getName());
    }

    /**
     * Looks up the search box once and caches it in searchInput; hideKeyboard shares the same
     * cache.
     */
    public final EditText getSearchInput() {
        if (searchInput == null) {
            searchInput = (EditText) findViewById(R.id.search_input);
        }

        return searchInput;
    }

    public final void hideKeyboard() {
        if (searchInput == null) {
            searchInput = (EditText) findViewById(R.id.search_input);
        }

        if (searchInput != null) {
            // Both steps are used: the window mode asks for the keyboard to stay hidden when the
            // window gains focus, and hideSoftInputFromWindow closes a keyboard already shown for
            // the search box's window.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final View getClearButton() {
        return findViewById(R.id.search_input_clear);
    }

    @Override
    protected String getActionName() {
        if (restoreSearch) {
            return getString(R.string.list_search);
        } else {
            return "";
        }
    }

    /**
     * Created once in onLoad and attached to the search box there.
     */
    protected TextWatcher textWatcher;

    @Override
    public void setPageView(View view) {
        pageView = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Lets the base class apply the chosen sort, then saves the sorter's type and order under
        // the keys that onCreate reads back.
        boolean boo = super.onMenuItemClick(item);
        PrefUtil.put(this, "file", "KEY_SORT_SEARCH_POLICY", sorter.getSortType());
        PrefUtil.put(this, "file", "KEY_SORT_SEARCH_SEQ", sorter.getOrder());
        return boo;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Removes the folder-creation and clipboard items and the sort-by-type option from this
        // screen's menu.
        menu.removeItem(R.id.new_folder);
        menu.removeItem(R.id.paste);
        menu.removeItem(R.id.clear_clip);

        menu.findItem(R.id.sort).getSubMenu().removeItem(R.id.sort_by_type);

        SubMenu sortMenu = menu.findItem(R.id.sort).getSubMenu();
        // Checks the sort option that matches the stored sort type: 0 name, 1 modified time, 2
        // size.
        switch (sorter.getSortType()) {
            case 0:
                sortMenu.findItem(R.id.sort_by_name).setChecked(true);
                break;
            case 2:
                sortMenu.findItem(R.id.sort_by_size).setChecked(true);
                break;
            case 1:
                sortMenu.findItem(R.id.sort_by_modify).setChecked(true);
                break;
            case 3:
                sortMenu.findItem(R.id.sort_by_type).setChecked(true);
                break;
        }

        return true;
    }

    @Override
    public void onLoad() {
        // With no storage card, the no-card view is recorded and nothing else loads.
        if (SDcardCheck.showNoSdcard(this)) {
            sdcardStatus = SDcardCheck.noSdcardView;
        } else {
            // The setup below runs only while the list is missing or empty, so a screen that
            // already shows results keeps them as they are.
            if (listView == null || listView.getCount() <= 0) {
                if (currentHolder == null) {
                    currentHolder = getFileHolder();
                }
                currentHolder.init();

                // A search restored by onPageChanged replaces the holder's text with lastQuery,
                // and the flag is cleared so this happens only once.
                if (restoreSearch) {
                    restoreSearch = false;
                    holder.searchText = lastQuery;
                }

                final EditText searchInput = getSearchInput();
                final String text = searchInput.getText().toString();
                // A search starts here only when the box is empty but the holder still has
                // non-blank text, as after a restore. The text is then put into the box and
                // searched with restart true. On the first load the watcher is not yet attached,
                // so this setText does not start a second search.
                final boolean searchNeeded = (text.trim().equals("") && holder.searchText != null && !holder.searchText.trim().equals(""));

                if (searchNeeded) {
                    searchInput.setText(holder.searchText);
                    startSearch(holder.searchText, true);
                } else if (findViewById(R.id.search_input_clear) != null) {
                    findViewById(R.id.search_input_clear).setVisibility(View.INVISIBLE);
                }

                // show the file list instead of the search dialog
                final View dialogView = findViewById(R.id.search_dialog);
                final View filesView = findViewById(R.id.files);
                getSearchInput();

                // The dialog and the file list are swapped only when the dialog is showing and the
                // list is hidden.
                if (dialogView != null && dialogView.getVisibility() == View.VISIBLE && filesView != null && filesView.getVisibility() == View.GONE) {
                    dialogView.setVisibility(View.GONE);
                    filesView.setVisibility(View.VISIBLE);
                }

                if (this.textWatcher == null) {
                    this.textWatcher = new TextWatcher() {

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Each edit clears every ExecBody's dirty flag and stores the previous
                            // text as holder.lastQuery. The new text goes into both the holder and
                            // the static lastQuery, and the search is then restarted.
                            for (Object body : holder.execBodies.values()) {
                                ((SearchListViewHolder.ExecBody) body).dirty = null;
                            }

                            holder.lastQuery = holder.searchText;
                            holder.searchText = editable.toString();
                            lastQuery = holder.searchText;
                            search(holder.searchText);
                            // The clear button is shown only while the text is non-blank.
                            if (getClearButton() != null) {
                                if (holder.searchText.trim().equals("")) {
                                    getClearButton().setVisibility(View.INVISIBLE);
                                } else {
                                    getClearButton().setVisibility(View.VISIBLE);
                                }
                            }

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s,
                                int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                int before, int count) {
                            Logger.log("---------onTextChanged" + s);
                        }

                    };
                }

                // Any scroll state change, including the start of a drag, hides the keyboard.
                this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        hideKeyboard();
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    }
                });

                getSearchInput().addTextChangedListener(this.textWatcher);
                if (findViewById(R.id.h_line) != null) {
                    findViewById(R.id.h_line).setVisibility(View.GONE);
                }
                // Clearing empties the holder text and the box; setText fires the watcher, which
                // runs the search with the empty query.
                if (findViewById(R.id.search_input_clear) != null) {
                    findViewById(R.id.search_input_clear).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.searchText = "";
                            ((EditText) findViewById(R.id.search_input)).setText(holder.searchText);
                            findViewById(R.id.search_input_clear).setVisibility(View.INVISIBLE);
                        }
                    });
                }

                // Read before initCategory, which checks it for each category; it is then stored
                // as true, so saved states apply from the next load on.
                categoriesSet = (Boolean) PrefUtil.get(context, "file", "cateSetted", Boolean.class);

                // The type indexes 0–5 here are the keys holder.categoryNames uses; the same key
                // and index pairs appear again in the long-click switch.
                initCategory(R.id.search_by_folder, "folder", R.string.category_folder, R.color.folder_category_text_color, 0);
                initCategory(R.id.search_by_image, "image", R.string.category_image, R.color.image_category_text_color, 1);
                initCategory(R.id.search_by_audio, "audio", R.string.category_audio, R.color.audio_category_text_color, 2);
                initCategory(R.id.search_by_video, "video", R.string.category_video, R.color.video_category_text_color, 3);
                initCategory(R.id.search_by_apk, "apk", R.string.category_apk, R.color.apk_category_text_color, 4);
                initCategory(R.id.search_by_doc, "doc", R.string.category_doc, R.color.doc_category_text_color, 5);


                if (!categoriesSet) {
                    PrefUtil.put(context, "file", "cateSetted", true);
                }
            }
        }
    }

    /**
     * Sets up one category button. Its state is true on first use or when nothing is saved under
     * its key, otherwise the saved value. It also sets the label text and colours and the entry in
     * holder.categoryNames, and wires a click that toggles the category and a long click that
     * keeps only this one enabled.
     */
    private void initCategory(int viewName, final String key, int desc, int color, final Integer type) {
        final Map map = categoryStates;
        Object value;

        if (!categoriesSet) {
            value = true;
        } else {
            Object tmpSaved = PrefUtil.get(context, "file", key, Boolean.class);
            value = (tmpSaved != null) ? tmpSaved : true;
        }

        // The state goes into categoryStates before the label is styled, because the styling reads
        // it back from the map.
        map.put(key, value);

        ((TextView) findViewById(viewName).findViewById(R.id.text_desc)).setText(desc);
        ((TextView) findViewById(viewName).findViewById(R.id.text_desc)).setTextColor(getResources().getColor(
                ((Boolean) categoryStates.get(key)) ? color : android.R.color.darker_gray));
        ((TextView) findViewById(viewName).findViewById(R.id.text_desc_sub)).setText(
                ((Boolean) categoryStates.get(key)) ? "—" : " ");
        ((TextView) findViewById(viewName).findViewById(R.id.text_desc_sub)).setTextColor(
                !((Boolean) categoryStates.get(key)) ? getResources().getColor(android.R.color.darker_gray) : Color.parseColor("#C82E31"));
        // Only enabled categories are listed in holder.categoryNames under their type index.
        if (((Boolean) categoryStates.get(key))) {
            holder.categoryNames.put(type, key);
        } else {
            holder.categoryNames.remove(type);
        }
        findViewById(viewName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(v, key, color, type.intValue());
            }
        });

        // a long click keeps only this category selected
        findViewById(viewName).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Example: long-pressing image copies the six ids and drops image's id. It then
                // enables image and disables folder, audio, video, doc and apk; setCategoryChecked
                // skips any category that already has the wanted state.
                tempCategoryIds = new ArrayList(categoryIds);
                tempCategoryIds.remove(tempCategoryIds.lastIndexOf(viewName));

                updateCategory(viewName, true);

                Iterator iter = tempCategoryIds.iterator();
                while (iter.hasNext()) {
                    Integer id = (Integer) iter.next();
                    updateCategory(id, false);
                }
                return true;
            }

            // Maps a button id back to the key, colour and type index used by initCategory and
            // applies the state; ids not listed do nothing.
            private void updateCategory(Integer viewName, boolean statu) {
                switch (viewName) {
                    case R.id.search_by_folder:
                        setCategoryChecked(R.id.search_by_folder, "folder", R.color.folder_category_text_color, 0, statu);
                        break;
                    case R.id.search_by_image:
                        setCategoryChecked(R.id.search_by_image, "image", R.color.image_category_text_color, 1, statu);
                        break;
                    case R.id.search_by_audio:
                        setCategoryChecked(R.id.search_by_audio, "audio", R.color.audio_category_text_color, 2, statu);
                        break;
                    case R.id.search_by_video:
                        setCategoryChecked(R.id.search_by_video, "video", R.color.video_category_text_color, 3, statu);
                        break;
                    case R.id.search_by_apk:
                        setCategoryChecked(R.id.search_by_apk, "apk", R.color.apk_category_text_color, 4, statu);
                        break;
                    case R.id.search_by_doc:
                        setCategoryChecked(R.id.search_by_doc, "doc", R.color.doc_category_text_color, 5, statu);
                        break;
                }
            }
        });
    }

    /**
     * Does nothing when the category already has the requested state. Otherwise it records the new
     * state, restyles the button with the "—" placeholder and sets that key's ExecBody dirty flag
     * to the new state. It then updates holder.categoryNames and starts a SearchResetTask on a new
     * thread, so each real change starts one thread.
     */
    public final void setCategoryChecked(int viewName,String key,int color, int type, boolean checked) {
        if (((Boolean) categoryStates.get(key)) != checked) {
            View btn = findViewById(viewName);
            categoryStates.put(key, checked);
            ((TextView) btn.findViewById(R.id.text_desc)).setTextColor(getResources()
                    .getColor(checked ? color : android.R.color.darker_gray));
            ((TextView) btn.findViewById(R.id.text_desc_sub)).setTextColor(checked
                    ? Color.parseColor("#C82E31")
                    : getResources().getColor(android.R.color.darker_gray));
            ((TextView) btn.findViewById(R.id.text_desc_sub)).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            ((TextView) btn.findViewById(R.id.text_desc_sub)).setText("—");

            ((SearchListViewHolder.ExecBody) holder.execBodies.get(key)).dirty = checked;

            if (checked) {
                holder.categoryNames.put(type, key);
            } else {
                holder.categoryNames.remove(Integer.valueOf(type));
            }

            Thread thread = new Thread(new SearchResetTask(this));
            thread.start();
        }

    }

    /**
     * Flips the stored state of the key and applies it through setCategoryChecked, using the
     * clicked view's id.
     */
    public final void toggleCategory(View v, String key,int color,int type) {
        boolean checked = !((Boolean) categoryStates.get(key));
        setCategoryChecked(v.getId(), key, color,type,checked);
    }

    @Override
    public final View getEmptyView() {
        // Returns null, so clearing the list in messageHandler leaves no empty-state view.
        return null;
    }

    @Override
    public String getPageName() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void onRelease() {
        // Stores the sorter's text form in the static SearchListViewHolder.sortOrder, then
        // restarts the search from scratch.
        SearchListViewHolder.sortOrder = this.sorter.getSorter().toString();
        startSearch(holder.searchText, true);
    }

    @Override
    public void onReload() {
        if (SDcardCheck.showNoSdcard(this)) {
            return;
        }
        // Skipped when no storage card is present; otherwise the list is emptied with a
        // zero-length array and its position restored before searching again.
        currentHolder.loadData(new Object[0]);
        currentHolder.restorePosition();
        startSearch(holder.searchText, true);
    }

    /**
     * The thread currently running; startSearch interrupts it when a new search begins.
     */
    private SearchThread searchTask;
    /**
     * Holds only the newest SearchThread, because startSearch clears it before adding one.
     */
    private List searchTasks = new ArrayList(0);

    public final void search(String query) {
        startSearch(query, true);
    }

    /**
     * Every call builds a new SearchThread for the query, records restart and sets
     * holder.searching. The new thread can never be the one already in searchTask, so the previous
     * search is interrupted and the new one is started unless it already reports itself finished.
     */
    public final void startSearch(String query, boolean restart) {
        searchTasks.clear();
        searchTasks.add(new SearchThread(this, query));
        SearchThread thread = (SearchThread) searchTasks.get(searchTasks.size() - 1);

        holder.restart = restart;
        holder.searching = true;

        // stop the running search and start the new one
        if (searchTask != thread) {
            if (searchTask != null) {
                searchTask.interrupt();
            }

            if (!thread.isFinished()) {
                searchTask = thread;
                thread.start();
            }
        }
    }

    @Override
    protected void onRangeChanged(int s, int e, NavEntry newEntry) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void onEntryChanged(NavEntry newEntry, int range, int offset, int target) {
    }

    @Override
    public void onFileClick(FileInfo lFile) {
        // A result whose file no longer exists goes to addItemAndRefresh, which updates the
        // bookmark, runs a new search and shows a notice. An existing folder opens in the path
        // view, and an existing plain file does nothing here.
        if (!lFile.getFile().exists()) {
            addItemAndRefresh(lFile, this);
        } else if (lFile.isDir) {
            openFileInPath(lFile, null, this, OperationUtil.operationType.intValue());
        }

    }

    @Override
    protected void onEntryClicked(NavEntry newEntry, int range, int offset, int target) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected void onPageChanged(int sortIndex) {
        // Sorts the shared OperationUtil.fileList with EqualCheck; if that reports equal elements,
        // a warning is shown and the screen stays open. Otherwise the new sort index goes to
        // SlideActivity, the path list and pager refresh, restoreSearch is set for the next search
        // screen, and this one closes.
        EqualCheck ck = new EqualCheck(0, 0);
        Collections.sort(OperationUtil.fileList, ck);

        if (ck.hasEqual()) {
            Toast.makeText(context, R.string.error_comparator,
                    Toast.LENGTH_LONG).show();
        } else {
            SlideActivity.instance.sortIndex = sortIndex;
            PathActivity.instance.refreshList();
            restoreSearch = true;
            SlideActivity.instance.pagerHelper.refresh();
            finish();
        }
    }

    @Override
    protected boolean handleMenuItem(MenuItem item) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected void onPrepare() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Rebuilds PathActivity's navigation stack so that destFile is shown, walking up parent
     * folders from destFile until it reaches the external storage root, "/mnt" or "/". This path
     * runs when sourceFile is null, sourceFile exists, or ctx is not a SearchActivity; otherwise
     * only the bookmark for sourceFile is refreshed.
     */
    public static void openFileInPath(FileInfo destFile, FileInfo sourceFile, Activity ctx, int title) {
        if (sourceFile == null || sourceFile.getFile().exists() || ctx.getClass() != SearchActivity.class) {
            File f = destFile.getFile();
            NavigationPool entrys_in = PathActivity.instance.navigation;

            List vec = new ArrayList(0);
            FileNavEntry newEntry = new FileNavEntry(new FileInfo(f, ctx), (byte) 0);
            File tmp;

            // collect the parent folders up to the storage root
            while (true) {
                tmp = ((FileInfo) newEntry.value).getFile();
                if (tmp.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath())
                        || tmp.getAbsolutePath().equals("/mnt")
                        || tmp.getAbsolutePath().equals("/")) {
                    break;
                }
                // Example: with storage root /sdcard and destFile /sdcard/a/b, vec ends as [b, a]
                // and tmp is /sdcard.
                vec.add(newEntry);
                newEntry = new FileNavEntry(new FileInfo(tmp.getParentFile(), ctx));
            }
            // The stack is reset to the root entry labelled Paths.primaryLabel, then vec is pushed
            // from its end down to index 1. For /sdcard/a/b only a is pushed; index 0, the
            // destination itself, is passed to onEntryChanged instead.
            entrys_in.entries.clear();
            entrys_in.entries.push(new FileNavEntry(new FileInfo(tmp, ctx), Paths.primaryLabel));

            for (int i = vec.size() - 1; i > 0; i--) {
                entrys_in.entries.push(vec.get(i));
            }
            PathActivity.instance.onEntryChanged(new FileNavEntry(destFile, (byte) 0), 0, 0, title);

            SlideActivity.instance.pagerHelper.refresh();
            // A search screen saves its query in lastQuery before it closes.
            if (ctx.getClass() == SearchActivity.class) {
                lastQuery = ((SearchActivity) ctx).holder.searchText;
                ctx.finish();
            }
        } else {
            addItemAndRefresh(sourceFile, (SearchActivity) ctx);
        }
    }

    /**
     * Updates the bookmark for the file, restarts the current search and shows the mark-again
     * notice.
     */
    private static void addItemAndRefresh(FileInfo destFile, SearchActivity activity) {
        Bookmarks.update(destFile, activity.getApplicationContext());
        activity.startSearch(activity.holder.searchText, true);
        Toast.makeText(activity.getApplicationContext(), R.string.mark_to_bookmarks_again, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finish() {
        // store the selected categories
        Iterator iter = categoryStates.entrySet().iterator();
        // Each category state is saved under its own key, the same key that initCategory reads on
        // the next load.
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            PrefUtil.put(context, "file", entry.getKey().toString(), entry.getValue());
        }

        // lastQuery is taken before holder.release runs on the next line.
        lastQuery = holder.searchText;
        holder.release();
        AppManager.getInstance().activities.remove(this);
        // Saves the sorter text under "Key_Search_Sort", a different key from the ones onCreate
        // reads.
        PrefUtil.put(context, "file", "Key_Search_Sort", this.sorter.getSorter().toString());
        super.finish();
    }

    @Override
    protected void onSetup() {
    }

    @Override
    public void initSort() {
        // Default sort is DBSort(0, 0); onCreate may replace its type and order with saved values.
        this.sorter = new DBSort(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved value of -1 leaves the sorter's current type or order unchanged.
        Integer cat = (Integer) PrefUtil.get(this, "file", "KEY_SORT_SEARCH_POLICY", Integer.class);
        Integer seq = (Integer) PrefUtil.get(this, "file", "KEY_SORT_SEARCH_SEQ", Integer.class);
        if (cat.intValue() != -1) {
            sorter.setSortType(cat.intValue());
        }
        if (seq.intValue() != -1) {
            sorter.setOrder(seq.intValue());
        }

        // Registers the holder under this class name, the name getHolder, getFileHolder and the
        // handlers use to look it up; pageView is whatever setPageView stored before this point.
        registerHolder(SearchActivity.class.getName(), new SearchListViewHolder(this.pageView, this));
        this.holder = (SearchListViewHolder) getHolder(SearchActivity.class.getName());
        // Button ids in the order the long-click handler walks them; the order only affects which
        // categories are switched off first.
        this.categoryIds.add(R.id.search_by_folder);
        this.categoryIds.add(R.id.search_by_audio);
        this.categoryIds.add(R.id.search_by_video);
        this.categoryIds.add(R.id.search_by_image);
        this.categoryIds.add(R.id.search_by_doc);
        this.categoryIds.add(R.id.search_by_apk);
    }

}
