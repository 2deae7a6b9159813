/*
 * Checks that HighLightListener swaps a view's background to the pressed drawable on touch down
 * without losing its padding, and puts the earlier background back on up or cancel.
 */
package cn.prisara.explorer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import cn.prisara.explorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighLightListenerTest {
    private final HighLightListener listener = new HighLightListener();
    private final View view = new View(RuntimeEnvironment.getApplication());

    private boolean touch(int action) {
        // Times and coordinates are all zero; the listener's return value is passed back.
        return listener.onTouch(view, MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void pressedBackgroundWhileDownThenTheOldOne() {
        ColorDrawable old = new ColorDrawable(0xff00ff00);
        view.setBackground(old);
        view.setPadding(1, 2, 3, 4);
        // false means the touch is not consumed, so the view still gets its own touch handling.
        assertFalse(touch(MotionEvent.ACTION_DOWN));
        assertEquals(R.drawable.bg_common_pressed, shadowOf(view.getBackground()).getCreatedFromResId());
        // Bottom padding 4 survives the background swap.
        assertEquals(4, view.getPaddingBottom());
        touch(MotionEvent.ACTION_UP);
        assertEquals(old, view.getBackground());
        touch(MotionEvent.ACTION_DOWN);
        // Cancel restores the old background just as up does.
        touch(MotionEvent.ACTION_CANCEL);
        assertEquals(old, view.getBackground());
    }
}
