/*
 * Base for screen holders that pair a view with its activity. Subclasses supply initialization,
 * data loading and position save/restore; setupView does nothing by default.
 */
package cn.prisara.explorer.ui;

import android.view.View;

import com.pelvivex.hold.ui.CommonActivity;

public abstract class BaseViewHolder
{
  protected View            view;

  protected CommonActivity activity;

  public BaseViewHolder(View view, CommonActivity activity)
  {
    this.view = view;
    this.activity = activity;
  }

  public abstract void init();

  public abstract void loadData(Object... args);

  public void setupView() {
  }

  public abstract void restorePosition();

  public abstract void savePosition();

  public final View getView()
  {
    return this.view;
  }
}
