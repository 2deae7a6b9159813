/*
 * Checks which files and folders the scan's TypeFilter accepts, first with hidden files hidden and
 * then shown. Each filter is built from a type array whose second slot comes from
 * AppConfig.boolToIndex, with Constants.TEXT_WRAPPERS as the excluded folders. Expected results
 * are listed per case in the same order as the files array.
 */
package cn.prisara.explorer.ds.sdcard;

import static org.junit.Assert.assertEquals;

import cn.prisara.explorer.config.AppConfig;
import cn.prisara.explorer.config.Constants;

import com.pelvivex.hold.AppHost;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeFilterTest {

    /** The scan's filter: hidden files and the TEXT_WRAPPERS folders are left out; hidden ones pass when shown. */
    @Test
    public void leavesOutHiddenFilesAndExcludedFoldersUnlessHiddenAreShown() throws Exception {
        AppHost.clearStorage();
        File file = AppHost.write("a.txt", 1);
        File folder = file.getParentFile();
        File hidden = AppHost.write(".h.txt", 1);
        // A folder whose own name starts with a dot, holding a visible file.
        File hiddenFolder = AppHost.write(".thumbs/x.jpg", 1).getParentFile();
        // The file x.jpg itself inside Android/data; it is left out whether or not hidden files
        // are shown.
        File android = AppHost.write("Android/data/x.jpg", 1);
        File lost = AppHost.write("LOST.DIR/y.jpg", 1).getParentFile();
        File[] files = {file, folder, hidden, hiddenFolder, android, lost};

        assertAccepted(filter(false), files, true, true, false, false, false, false);
        assertAccepted(filter(true), files, true, true, true, true, false, false);
    }

    private static TypeFilter filter(boolean showHidden) {
        // Only the second slot differs between the two filters.
        return new TypeFilter(new Integer[] {4, AppConfig.boolToIndex(showHidden)}, Constants.TEXT_WRAPPERS, null);
    }

    private static void assertAccepted(TypeFilter filter, File[] files, boolean... expected) {
        for (int i = 0; i < files.length; i++) {
            // The file name is the assertion message, so a failure names the file that was judged
            // wrongly.
            assertEquals(files[i].getName(), expected[i], filter.accept(files[i]));
        }
    }
}
