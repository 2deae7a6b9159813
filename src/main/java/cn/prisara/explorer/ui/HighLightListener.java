package cn.prisara.explorer.ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class HighLightListener implements View.OnTouchListener {
  private Drawable background;
  private int paddingLeft;
  private int paddingRight;
  private int paddingTop;
  private int paddingBottom;

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    switch (paramMotionEvent.getAction()) {
      case 0:
        this.background = paramView.getBackground();
        this.paddingBottom = paramView.getPaddingBottom();
        this.paddingTop = paramView.getPaddingTop();
        this.paddingLeft = paramView.getPaddingLeft();
        this.paddingRight = paramView.getPaddingRight();
        // pressed background
        paramView.setBackgroundResource(2130837509);
        paramView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        break;
      case 1:
      case 3:
      case 4:
      case 255:
        paramView.setBackgroundDrawable(this.background);
        break;
      case 2:
      default:
        break;
    }
    return false;
  }
}
