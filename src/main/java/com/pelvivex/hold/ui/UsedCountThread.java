/*
 * Thread that runs the activity's cleanUp, increments the stored usedcount preference while it is
 * at most 100, then posts messages 0, 1 and 2 to the message handler.
 */
package com.pelvivex.hold.ui;

import cn.prisara.support.app.PrefUtil;

/**
 * 日常使用统计任务
 */
final class UsedCountThread extends Thread {

	private CountActivity activity;

	UsedCountThread(CountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();

		activity.cleanUp();

		// 日常使用的统计
		Integer usedCount = (Integer) PrefUtil.get(activity, "file",
				"usedcount", Integer.class);
		// For example, a stored 100 becomes 101, after which the count stops growing.
		if (usedCount <= 100) {
			PrefUtil.put(activity, "file", "usedcount", usedCount + 1);
		}

		// 通知界面更新
		activity.messageHandler.sendEmptyMessage(0);
		activity.messageHandler.sendEmptyMessage(1);
		activity.messageHandler.sendEmptyMessage(2);
	}

}
