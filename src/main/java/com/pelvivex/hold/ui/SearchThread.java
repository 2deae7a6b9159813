/*
 * Search worker that, for a blank keyword, posts message 0 to the update handler and message 8 to
 * the message handler. Otherwise it sends message 7 carrying holder.restart. The finished flag is
 * set after either path, even when an exception was caught.
 */
package com.pelvivex.hold.ui;

import android.os.Message;

import cn.prisara.support.app.Logger;

/**
 * 搜索工作线程
 */
final class SearchThread extends Thread {

	private boolean finished;
	private SearchActivity activity;
	private String keyword;

	public SearchThread(SearchActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	public final boolean isFinished() {
		return finished;
	}

	@Override
	public final void run() {
		try {
			Logger.log("inputkeyWords --" + this.keyword);
			// trim() makes whitespace-only input count as blank; a null keyword throws inside the
			// try and is only logged.
			if (this.keyword.trim().equals("")) {
				this.activity.updateHandler.sendEmptyMessage(0);
				this.activity.messageHandler.sendEmptyMessage(8);
			} else {
				Logger.log("dataChanged -- b");
				Logger.log("dataChanged -- a");

				// 发送消息搜索显示结果
				Message message = new Message();
				message.obj = this.activity.holder.restart;
				message.what = 7;
				this.activity.messageHandler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finished = true;
	}

}
