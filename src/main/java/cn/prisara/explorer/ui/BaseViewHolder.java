package cn.prisara.explorer.ui;

import android.view.View;

import com.pelvivex.hold.ui.CommonActivity;

public abstract class BaseViewHolder
{
  protected View            view;

  protected CommonActivity activity;

  public BaseViewHolder(View paramView, CommonActivity paramCommonActivity)
  {
    this.view = paramView;
    this.activity = paramCommonActivity;
  }

  public abstract void init();

  public abstract void loadData(Object... paramArrayOfObject);

  public void setupView() {
  }

  public abstract void restorePosition();

  public abstract void savePosition();

  public final View getView()
  {
    return this.view;
  }
}
