/*
 * Runnable that only posts empty message 0 to the search activity's update handler.
 */
package com.pelvivex.hold.ui;

/**
 * 搜索数据恢复任务
 */
final class SearchResetTask implements Runnable {

	private SearchActivity activity;

	SearchResetTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.updateHandler.sendEmptyMessage(0);
	}

}
