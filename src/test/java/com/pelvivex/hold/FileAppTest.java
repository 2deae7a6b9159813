/*
 * Starts the app and checks its main screen. It expects a pager with two pages titled Categories
 * and Storage in the indicator, both pages' views created, and a search button that requests
 * SearchActivity. The started intent is only read from Robolectric's record, not launched.
 */
package com.pelvivex.hold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivex.hold.ui.CountActivity;
import com.pelvivex.hold.ui.PathActivity;
import com.pelvivex.hold.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileAppTest {

    @Test
    public void startShowsBothPagesTheirTitlesAndTheSearchButton() {
        FileApp app = AppHost.start();

        ViewGroup indicator = (ViewGroup) app.findViewById(R.id.indicator);
        assertEquals("Categories", ((TextView) indicator.getChildAt(0)).getText().toString());
        assertEquals("Storage", ((TextView) indicator.getChildAt(1)).getText().toString());
        // The adapter count of two matches the two indicator titles checked above.
        assertEquals(2, ((ViewPager) app.findViewById(R.id.slidebar)).getAdapter().getCount());
        assertNotNull(CountActivity.instance.findViewById(R.id.audio));
        assertNotNull(PathActivity.instance.findViewById(R.id.file_list));

        app.findViewById(R.id.search_btn).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    }
}
