/*
 * Browses folders on external storage as a navigation stack of folder entries, listing the top
 * folder's contents after each change. onLoad checks the storage, builds the list and seeds the
 * stack with the storage root. Every navigation, menu action and release then goes through
 * refreshList, which rereads the top folder. The menu adds folder creation, moving the shared
 * selection into the open folder, and clearing that selection.
 */
package com.pelvivex.hold.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.prisara.explorer.actions.OperationUtil;
import cn.prisara.explorer.actions.sort.ObjectSort;
import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.config.AppConfig;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.database.transfer.FileTransfer;
import cn.prisara.explorer.ds.navigation.FileNavEntry;
import cn.prisara.explorer.ds.navigation.NavEntry;
import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.explorer.ds.scan.MediaIndexer;
import cn.prisara.explorer.ds.sdcard.TypeFilter;
import cn.prisara.explorer.util.SDcardCheck;

import com.pelvivex.hold.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The storage page: browses the folders, makes new ones and moves the selected files here. */
public class PathActivity extends CommonActivity {
    public static PathActivity instance;
    /**
     * Static result of the last storage check in onLoad; true stops onLoad before any view is
     * built.
     */
    public static boolean sdcardMissing;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
    }

    @Override
    protected void initSort() {
        // Sort type 0 and order 0: by name, ascending.
        sorter = new ObjectSort(0, 0);
    }

    @Override
    public void onLoad() {
        sdcardMissing = SDcardCheck.showNoSdcard(this);
        if (sdcardMissing) {
            return;
        }
        setContentView(createContentView());
        prepareList();
        buildAdapter();
        listView.setAdapter(mainAdapter);
        // The root entry is added only when the stack is empty, so calling onLoad again, as
        // refreshPath does, keeps the current folder.
        if (navigation.entries.isEmpty()) {
            navigation.addEntry(new FileNavEntry(new FileInfo(new File(Paths.externalRoot), this), Paths.primaryLabel));
        }
        refreshList();
    }

    /** Lists the open folder: folders first, each in the current sort; hidden files only when shown. */
    public void refreshList() {
        // The adapter exists only after onLoad has passed the storage check; until then this does
        // nothing.
        if (mainAdapter == null) {
            return;
        }
        FileInfo folder = (FileInfo) navigation.peekObject();
        folder.refresh();
        // listFiles returns null for an unreadable folder, which leaves the list below empty;
        // whether hidden files pass depends on AppConfig.showHidden.
        File[] files = folder.getFile().listFiles(new TypeFilter(new Integer[] {4, AppConfig.boolToIndex(AppConfig.showHidden)}, null, null));
        List list = new ArrayList();
        if (files != null) {
            for (File file : files) {
                list.add(new FileInfo(file, this));
            }
        }
        // forFileType("folder") returns the same ObjectSort, which puts folders ahead of files.
        Collections.sort(list, (Comparator) sorter.forFileType("folder").getSorter());
        mainAdapter.setItemCount(list.size());
        mainAdapter.setData(list);
        mainAdapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.path_text)).setText(folder.getPath());
        // Each refresh starts a new counting thread for this activity.
        new Thread(new FileCountTask(this)).start();
    }

    /** The storage was mounted again. */
    public void refreshPath() {
        onLoad();
    }

    @Override
    public void loadData() {
        refreshList();
    }

    @Override
    public void onRelease() {
        refreshList();
    }

    @Override
    public void onFileClick(FileInfo file) {
        // Files are ignored; only folders open.
        if (file.isDirectory()) {
            onEntryChanged(new FileNavEntry(file), 0, 0, 0);
        }
    }

    /** Opens the entry's folder. */
    @Override
    public void onEntryChanged(NavEntry entry, int range, int offset, int target) {
        // range, offset and target are not used; the entry is pushed and its folder listed.
        navigation.addEntry(entry);
        refreshList();
    }

    /** Back goes up one folder, and leaves the page at the storage root. */
    @Override
    public void onBackPressed() {
        // At the root the activity closes as usual; deeper down, one folder is popped.
        if (navigation.isRoot()) {
            super.onBackPressed();
        } else {
            navigation.entries.pop();
            refreshList();
        }
    }

    @Override
    protected boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.new_folder:
                askFolderName();
                return true;
            case R.id.paste:
                paste();
                return true;
            case R.id.clear_clip:
                // Empties the shared selection and unticks every row so the list and buttons
                // agree.
                OperationUtil.getSelectedFiles().clear();
                mainAdapter.selectAll(false);
                mainAdapter.notifyDataSetChanged();
                updateButtons();
                return true;
            default:
                return false;
        }
    }

    private File openFolder() {
        return ((FileInfo) navigation.peekObject()).getFile();
    }

    private void askFolderName() {
        View view = getLayoutInflater().inflate(R.layout.dialog_new_folder, null);
        final EditText input = (EditText) view.findViewById(R.id.directory_input);
        // A page hosted inside a parent activity passes that parent as the dialog context;
        // otherwise this activity is used.
        new AlertDialog.Builder(getParent() != null ? getParent() : this).setTitle(R.string.new_folder).setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createFolder(input.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void createFolder(String name) {
        // The input is trimmed first, so an empty or all-space name is rejected with a toast and
        // the list is not refreshed.
        if (name.length() == 0) {
            Toast.makeText(this, R.string.target_name_is_not_allow_null, Toast.LENGTH_SHORT).show();
            return;
        }
        File folder = new File(openFolder(), name);
        // mkdir fails when the name already exists or cannot be created; only a new folder gets an
        // index row, but the list is refreshed either way.
        if (folder.mkdir()) {
            MediaIndexer.saveFile(folder, FileStatsQuery.folderUri, this, false, null);
        }
        refreshList();
    }

    /** Moves the selected files into the open folder and moves their rows in the media index with them. */
    private void paste() {
        File folder = openFolder();
        for (Object selected : OperationUtil.getSelectedFiles()) {
            FileInfo source = (FileInfo) selected;
            File target = new File(folder, source.getFile().getName());
            // A file whose name already exists here is skipped, as is one renameTo cannot move,
            // for example across file systems; the index is moved only after a successful rename.
            if (!target.exists() && source.getFile().renameTo(target)) {
                FileTransfer.transfer(new FileInfo(target, this), new FileInfo(source.getPath()), this);
            }
        }
        // The whole selection is cleared, skipped files included.
        OperationUtil.getSelectedFiles().clear();
        updateButtons();
        refreshList();
    }
}
