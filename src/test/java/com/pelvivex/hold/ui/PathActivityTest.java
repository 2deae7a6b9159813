/*
 * Tests the storage page: hidden entries left out of the listing, opening folders and going back,
 * selecting files by their checkboxes, and the new-folder, paste and clear-clip menu actions. Each
 * test calls start to rebuild the storage tree and the app. It then acts through the list's row
 * views and the menu the main activity builds, idling after each step so posted work runs. Moves
 * are checked both on disk and in the media index the app queries.
 */
package com.pelvivex.hold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import cn.prisara.explorer.actions.OperationUtil;
import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.config.AppConfig;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.navigation.Paths;

import com.pelvivex.hold.AppHost;
import com.pelvivex.hold.FileApp;
import com.pelvivex.hold.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PathActivityTest {
    private final File root = new File(Paths.externalRoot);
    private FileApp app;
    private PathActivity page;

    /** Fills an emptied storage root ("x/" is a folder) and starts the app on the storage page. */
    private void start(String... paths) throws Exception {
        // The shared static selection and hidden-file flag are reset because they outlive a single
        // test. The app starts only after storage is filled, so its first listing sees the files.
        AppHost.clearStorage();
        for (String path : paths) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            // Each creation must succeed, so a duplicate path fails the test. A trailing slash
            // makes a folder; any other path makes an empty file.
            assertTrue(path.endsWith("/") ? file.mkdir() : file.createNewFile());
        }
        // Keeps the root present even when no paths were given.
        root.mkdirs();
        OperationUtil.getSelectedFiles().clear();
        AppConfig.showHidden = false;
        app = AppHost.start();
        ((ViewPager) app.findViewById(R.id.slidebar)).setCurrentItem(1, false);
        // Index 1 of the pager is the storage page; idling lets it load its first listing.
        AppHost.idle();
        page = PathActivity.instance;
    }


    private List<String> names() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < page.mainAdapter.getCount(); i++) {
            names.add(((FileInfo) page.mainAdapter.getItem(i)).name);
        }
        return names;
    }

    private String pathText() {
        return ((TextView) page.findViewById(R.id.path_text)).getText().toString();
    }

    private void tap(int position) {
        // getChildAt addresses rows by their on-screen position, so tap and check work only for
        // rows currently laid out, which holds for these short lists.
        page.listView.performItemClick(page.listView.getChildAt(position), position, 0);
        AppHost.idle();
    }

    private void check(int position) {
        ((CheckBox) page.listView.getChildAt(position).findViewById(R.id.handleCheckbox)).performClick();
        AppHost.idle();
    }

    /** Picks an item of the menu the app shows for the storage page. */
    private void menu(int id) {
        // onPrepareOptionsMenu must return true and leave the wanted item enabled; otherwise the
        // test fails here before selecting it.
        Menu menu = new PopupMenu(app, app.findViewById(R.id.search_btn)).getMenu();
        assertTrue(app.onPrepareOptionsMenu(menu));
        assertTrue(menu.findItem(id).isEnabled());
        assertTrue(app.onOptionsItemSelected(menu.findItem(id)));
        AppHost.idle();
    }

    private List<String> indexed() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(FileStatsQuery.defaultUri, new String[] {"_data"}, null, null, "_data");
        List<String> paths = new ArrayList<String>();
        while (cursor.moveToNext()) {
            // Each stored path has the root's path cut off, leaving for example /b/made; rows come
            // back sorted by _data.
            paths.add(cursor.getString(0).substring(root.getPath().length()));
        }
        cursor.close();
        return paths;
    }

    @Test
    public void listsFoldersFirstWithCountsOpensAFolderAndGoesBack() throws Exception {
        // With showHidden off, .hidden is not listed, and the root shows the folders b and c
        // first, then a.txt.
        start("a.txt", ".hidden", "b/x.txt", "b/y.txt", "b/.h", "c/");
        assertEquals(root.getPath(), pathText());
        assertEquals(List.of("b", "c", "a.txt"), names());
        FileInfo b = (FileInfo) page.mainAdapter.getItem(0);
        // Folder counts are filled in after the listing, so the supplier waits until countStr is
        // no longer empty.
        AppHost.waitFor(() -> b.countStr.isEmpty() ? null : b);
        // b holds x.txt, y.txt and the hidden .h, so a count starting with 2 shows hidden files
        // are not counted.
        assertTrue(b.countStr, b.countStr.startsWith("2"));

        tap(0);
        assertEquals(root.getPath() + "/b", pathText());
        assertEquals(List.of("x.txt", "y.txt"), names());

        // Back returns to the root and its three visible entries.
        page.onBackPressed();
        assertEquals(root.getPath(), pathText());
        assertEquals(3, page.mainAdapter.getCount());
    }

    @Test
    public void checkingAnItemSelectsItsFile() throws Exception {
        start("a.txt", "b.txt");
        // Row 1 is b.txt, and its checkbox puts that file's FileInfo into the shared selection.
        check(1);
        assertEquals(1, OperationUtil.getSelectedFiles().size());
        assertEquals(root.getPath() + "/b.txt", ((FileInfo) OperationUtil.getSelectedFiles().get(0)).getPath());
    }

    @Test
    public void newFolderIsMadeInTheOpenFolderAndIndexedAnEmptyNameIsRefused() throws Exception {
        start("b/");
        // Opens b, so the new folder must be made inside it rather than at the root.
        tap(0);
        menu(R.id.new_folder);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.directory_input)).setText("made");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(new File(root, "b/made").isDirectory());
        assertEquals(List.of("made"), names());
        // The new folder is also added to the media index.
        assertEquals(List.of("/b/made"), indexed());

        menu(R.id.new_folder);
        // Confirming with the input left empty is refused with a toast, and b still holds only
        // made.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(page.getString(R.string.target_name_is_not_allow_null), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(root, "b").list().length);
    }

    @Test
    public void pasteMovesTheSelectedFileAndFolderAndTheirIndexRows() throws Exception {
        start("a/song.mp3", "a/docs/note.txt", "b/");
        AppHost.scan();
        tap(0);
        // Inside a, the list is docs then song.mp3, so checking rows 0 and 1 selects both the
        // folder and the file.
        check(0);
        check(1);
        page.onBackPressed();
        // Back at the root, row 1 is b, which becomes the paste target.
        tap(1);
        menu(R.id.paste);
        // The progress dialog must be the latest shown; the supplier yields true only once it is
        // no longer showing.
        assertSame(page.progressDialog, ShadowDialog.getLatestDialog());
        AppHost.waitFor(() -> page.progressDialog.isShowing() ? null : true);
        AppHost.settle();

        assertTrue(new File(root, "b/song.mp3").isFile() && new File(root, "b/docs/note.txt").isFile());
        assertEquals(List.of("docs", "song.mp3"), names());
        // The index keeps /a, now empty, and has the rows of the file, the folder and its contents
        // moved under /b.
        assertEquals(List.of("/a", "/b", "/b/docs", "/b/docs/note.txt", "/b/song.mp3"), indexed());
        // A finished paste empties the selection.
        assertTrue(OperationUtil.getSelectedFiles().isEmpty());
    }

    @Test
    public void clearClipEmptiesTheSelection() throws Exception {
        start("a.txt");
        check(0);
        menu(R.id.clear_clip);
        assertTrue(OperationUtil.getSelectedFiles().isEmpty());
        AppHost.idle();
        // After the list redraws, the first row's checkbox reflects the cleared selection.
        assertFalse(((CheckBox) page.listView.getChildAt(0).findViewById(R.id.handleCheckbox)).isChecked());
    }
}
