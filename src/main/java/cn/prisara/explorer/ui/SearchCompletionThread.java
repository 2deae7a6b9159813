/*
 * Thread that only posts message 3 to the search activity's update handler. super.run has no
 * Runnable to call.
 */
package cn.prisara.explorer.ui;

final class SearchCompletionThread extends Thread
{
  private SearchListViewHolder holder;

  SearchCompletionThread( SearchListViewHolder holder )
  {
    super();
    this.holder = holder;
  }

  @Override
  public final void run()
  {
    super.run();
    this.holder.activity3.updateHandler.sendEmptyMessage( 3 );
  }
}
