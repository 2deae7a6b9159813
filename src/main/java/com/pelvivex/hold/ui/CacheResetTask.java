/*
 * Runnable that clears this activity's class entry in the AppManager activity map, then resets and
 * reloads the activity's data.
 */
package com.pelvivex.hold.ui;

import cn.prisara.explorer.util.AppManager;

/**
 * 数据缓存复位任务
 */
final class CacheResetTask implements Runnable {
	private CommonActivity activity;

	CacheResetTask(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppManager.getInstance().activities.put(activity.context.getClass(), null);
		activity.resetData();
		activity.loadData();
	}
}
