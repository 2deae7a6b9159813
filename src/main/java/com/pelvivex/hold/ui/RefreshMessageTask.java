/*
 * Runnable that only posts empty message 12 to the path activity's handler when run.
 */
package com.pelvivex.hold.ui;

/**
 * 发送刷新消息
 */
final class RefreshMessageTask implements Runnable {

	private PathActivity activity;

	RefreshMessageTask(PathActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler.sendEmptyMessage(12);
	}
}
