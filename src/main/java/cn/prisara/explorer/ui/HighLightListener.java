/*
 * Touch listener that swaps in a pressed background on touch down. It puts the saved background
 * back when the touch ends, is cancelled or leaves the view.
 */
package cn.prisara.explorer.ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import cn.prisara.explorer.R;

public class HighLightListener implements View.OnTouchListener {
  private Drawable background;
  private int paddingLeft;
  private int paddingRight;
  private int paddingTop;
  private int paddingBottom;

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    switch (paramMotionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.background = paramView.getBackground();
        this.paddingBottom = paramView.getPaddingBottom();
        this.paddingTop = paramView.getPaddingTop();
        this.paddingLeft = paramView.getPaddingLeft();
        this.paddingRight = paramView.getPaddingRight();
        // pressed background
        paramView.setBackgroundResource(R.drawable.bg_common_pressed);
        // Re-applies the saved padding, because setting a background resource can replace the
        // view's padding with the drawable's own.
        paramView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
      case MotionEvent.ACTION_MASK:
        paramView.setBackgroundDrawable(this.background);
        break;
      case MotionEvent.ACTION_MOVE:
      default:
        break;
    }
    // Returning false leaves the event unconsumed, so the view's normal click handling still runs.
    return false;
  }
}
