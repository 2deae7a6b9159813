/*
 * Tests the search screen end to end. Typed text is matched against the scanned index across six
 * category filters, each with a count under its label. Results are highlighted, opened, or dropped
 * when their file is gone. Each test fills storage, runs the scan and builds SearchActivity from
 * the intent the search button records. Results and counts update asynchronously, so each check
 * first waits through until, which polls a condition and then settles.
 */
package com.pelvivex.hold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.support.text.TextConverter;

import com.pelvivex.hold.AppHost;
import com.pelvivex.hold.FileApp;
import com.pelvivex.hold.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The six category filters; tests loop over them to switch all off or to check that only one
     * still shows a count.
     */
    private static final int[] CATEGORIES = {R.id.search_by_folder, R.id.search_by_image, R.id.search_by_audio,
        R.id.search_by_video, R.id.search_by_apk, R.id.search_by_doc};

    /** Fills the storage with the given files (a name ending in "/" is a folder), scans it and opens search. */
    private static SearchActivity open(String... names) throws Exception {
        File root = new File(Paths.externalRoot);
        AppHost.clearStorage();
        for (String name : names) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            // The parent is made first, so a folder name such as work/plans/ gets both levels.
            // assertTrue makes a name already present fail the test.
            assertTrue(name.endsWith("/") ? file.mkdirs() : file.createNewFile());
        }
        FileApp app = AppHost.start();
        AppHost.scan();
        app.findViewById(R.id.search_btn).performClick();
        // The started intent is only recorded, so the activity is built from it and set up here.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppHost.idle();
        return search;
    }


    /** Types the text and waits until the expected names are listed and the counts shown. */
    private static void type(SearchActivity search, String text, String... expected) {
        search.getSearchInput().setText(text);
        // The folder count is checked as well, because the names can match before the counts
        // replace the dash.
        until(() -> names(search).equals(List.of(expected)) && !count(search, R.id.search_by_folder).equals("—"));
    }

    private static void until(BooleanSupplier done) {
        // The supplier gives null while the condition is false and TRUE once it holds; settle then
        // lets work started by that last change finish.
        AppHost.waitFor(() -> done.getAsBoolean() ? Boolean.TRUE : null);
        AppHost.settle();
    }

    private static String count(SearchActivity search, int category) {
        TextView sub = (TextView) search.findViewById(category).findViewById(R.id.text_desc_sub);
        // A category switched off hides its count, which is reported as "hidden" so the asserts
        // can tell it from a count of 0.
        return sub.getVisibility() == View.VISIBLE ? sub.getText().toString() : "hidden";
    }

    private static List<String> names(SearchActivity search) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < search.mainAdapter.getCount(); i++) {
            names.add(((FileInfo) search.mainAdapter.getItem(i)).name);
        }
        return names;
    }

    private static void tap(SearchActivity search, String name) {
        int position = names(search).indexOf(name);
        // A fresh row view is built for the position, so the click works even for a row that is
        // off screen.
        search.listView.performItemClick(search.mainAdapter.getView(position, null, search.listView), position, position);
        AppHost.idle();
    }

    @Test
    public void typingListsMatchesWithCountsPerCategoryAndHighlight() throws Exception {
        SearchActivity search = open("plans/", "plan.jpg", "Plan.mp3", "other.txt", "x/plan2.txt");
        // Matching ignores case (Plan.mp3) and reaches into subfolders (x/plan2.txt), while
        // other.txt does not match.
        type(search, "plan", "plans", "plan.jpg", "Plan.mp3", "plan2.txt");

        assertEquals("1", count(search, R.id.search_by_folder));
        assertEquals("1", count(search, R.id.search_by_image));
        assertEquals("1", count(search, R.id.search_by_audio));
        assertEquals("0", count(search, R.id.search_by_video));
        assertEquals("0", count(search, R.id.search_by_apk));
        // plan2.txt counts as a document; no videos or APKs match.
        assertEquals("1", count(search, R.id.search_by_doc));
        // Row 2 is Plan.mp3, whose name has one colored span over characters 0 to 4. That span
        // covers "Plan" even though the typed text was lower case.
        View row = search.mainAdapter.getView(2, null, search.listView);
        Spanned name = (Spanned) ((TextView) row.findViewById(R.id.fileNameSubFileNum)).getText();
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, name.getSpanStart(spans[0]));
        assertEquals(4, name.getSpanEnd(spans[0]));
    }

    @Test
    public void tappingCategoryTogglesItAndFinishKeepsTheChoice() throws Exception {
        SearchActivity search = open("plan.jpg", "plan.mp3");
        type(search, "plan", "plan.jpg", "plan.mp3");
        // Tapping the image filter switches it off, and the search reruns without plan.jpg.
        search.findViewById(R.id.search_by_image).performClick();
        until(() -> names(search).equals(List.of("plan.mp3")));

        assertEquals("hidden", count(search, R.id.search_by_image));
        assertEquals("1", count(search, R.id.search_by_audio));
        TextView label = (TextView) search.findViewById(R.id.search_by_image).findViewById(R.id.text_desc);
        // A switched-off label is drawn in the platform's dark gray.
        assertEquals(search.getResources().getColor(android.R.color.darker_gray), label.getCurrentTextColor());
        search.finish();
        // Finishing stores each filter's state in the "file" preferences under its category name.
        // The defaults passed here are the opposite of the expected values, so both reads prove a
        // value was written.
        assertFalse(search.getSharedPreferences("file", 0).getBoolean("image", true));
        assertTrue(search.getSharedPreferences("file", 0).getBoolean("audio", false));
    }

    @Test
    public void longTapKeepsOnlyThatCategory() throws Exception {
        SearchActivity search = open("plans/", "plan.jpg", "plan.mp3", "plan.txt");
        type(search, "plan", "plans", "plan.jpg", "plan.mp3", "plan.txt");
        // A long tap switches every other category off, leaving only audio's match.
        search.findViewById(R.id.search_by_audio).performLongClick();
        until(() -> names(search).equals(List.of("plan.mp3")));

        for (int category : CATEGORIES) {
            assertEquals(category == R.id.search_by_audio ? "1" : "hidden", count(search, category));
        }
    }

    @Test
    public void clearButtonEmptiesTextListAndCounts() throws Exception {
        SearchActivity search = open("plan.jpg", "plans/");
        type(search, "plan", "plans", "plan.jpg");
        // The clear button empties the text, which empties the list and resets the counts to the
        // dash.
        search.getClearButton().performClick();
        until(() -> search.mainAdapter.getCount() == 0 && count(search, R.id.search_by_image).equals("—"));

        assertEquals("", search.getSearchInput().getText().toString());
        assertEquals("—", count(search, R.id.search_by_folder));
        // With no text, the clear button is hidden but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, search.getClearButton().getVisibility());
    }

    @Test
    public void tappingFolderResultOpensItInStoragePageAndFinishes() throws Exception {
        SearchActivity search = open("work/plans/", "work/plans/a.txt");
        type(search, "plans", "plans");
        // Tapping a folder result opens it on the storage page, whose navigation top must be
        // work/plans listing only a.txt.
        tap(search, "plans");

        FileInfo top = (FileInfo) PathActivity.instance.navigation.peekObject();
        assertEquals(new File(Paths.externalRoot, "work/plans").getPath(), top.getPath());
        assertEquals("a.txt", ((FileInfo) PathActivity.instance.mainAdapter.getItem(0)).name);
        assertEquals(1, PathActivity.instance.mainAdapter.getCount());
        // The search screen finishes itself after handing off.
        assertTrue(search.isFinishing());
    }

    @Test
    public void tappingGoneFileDropsItFromIndexAndSearchesAgain() throws Exception {
        SearchActivity search = open("plan.txt", "plan.jpg");
        type(search, "plan", "plan.jpg", "plan.txt");
        // The file is deleted after the search, so the index still lists it when it is tapped.
        assertTrue(new File(Paths.externalRoot, "plan.txt").delete());
        tap(search, "plan.txt");
        until(() -> names(search).equals(List.of("plan.jpg")) && count(search, R.id.search_by_doc).equals("0"));

        // Tapping it shows that string's toast, removes its index row and reruns the search, so
        // the doc count falls to 0.
        assertEquals(search.getString(R.string.mark_to_bookmarks_again), ShadowToast.getTextOfLatestToast());
        // The provider is queried directly to confirm no row ending in plan.txt is left.
        Cursor rows = search.getContentResolver().query(FileStatsQuery.defaultUri, null, "_data like '%plan.txt'", null, null);
        assertEquals(0, rows.getCount());
        rows.close();
    }

    @Test
    public void quoteInTypedTextIsSearchedAsText() throws Exception {
        SearchActivity search = open("it's.txt", "its.txt");
        // The apostrophe is matched as a character, so it's.txt is found and its.txt is not.
        type(search, "it's", "it's.txt");

        assertEquals("1", count(search, R.id.search_by_doc));
    }

    @Test
    public void chineseNameIsFoundByItsPinyin() throws Exception {
        // TextConverter turns the Chinese name into its pinyin, and search matches against that
        // form.
        assertEquals("wenjian.txt", TextConverter.convert("文件.txt"));
        SearchActivity search = open("文件.txt", "wen.mp3");
        // wen matches wen.mp3 by name and 文件.txt by the start of its pinyin; the longer wenjian
        // matches only the Chinese name.
        type(search, "wen", "wen.mp3", "文件.txt");
        type(search, "wenjian", "文件.txt");
    }

    @Test
    public void noCategoryOrBlankTextSearchesNothing() throws Exception {
        SearchActivity search = open("plan.jpg");
        for (int category : CATEGORIES) {
            // Tapping each category switches all six off, so even matching text lists nothing.
            search.findViewById(category).performClick();
        }
        search.getSearchInput().setText("plan");
        // With no condition to wait for, settle runs twice so any queued search and its follow-up
        // finish before the empty result is checked.
        AppHost.settle();
        AppHost.settle();
        assertEquals(0, search.mainAdapter.getCount());

        // Blank text counts as no search and does not show the clear button.
        search.getSearchInput().setText(" ");
        AppHost.settle();
        AppHost.settle();
        assertEquals(0, search.mainAdapter.getCount());
        assertEquals(View.INVISIBLE, search.getClearButton().getVisibility());
    }
}
