/*
 * Walks the main adapter's items in order, counting the children of each leading directory with
 * one CountingFilter. Each count is stored on the FileInfo, and message 6 is posted to the
 * activity handler after each directory.
 */
package com.pelvivex.hold.ui;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.config.AppConfig;
import cn.prisara.explorer.ds.sdcard.CountingFilter;

/**
 * 文件夹次级文件统计工作线程
 */
final class FileCountTask implements Runnable {

	private PathActivity activity;
	// 文件缓存
	private FileInfo currentFile;
	// 文件计数器
	private CountingFilter counter;

	FileCountTask(PathActivity activity) {
		this.activity = activity;
		this.counter = new CountingFilter(AppConfig.skipHidden);
	}

	@Override
	public final void run() {
		// 收集次级文件个数
		for (int i = 0; i < activity.mainAdapter.getCount(); i++) {
			this.currentFile = (FileInfo) activity.mainAdapter.getItem(i);
			// 不是文件夹就停止浏览
			if (this.currentFile.isDirectory()) {
				// While a scan receiver is registered, the count text is cleared instead of
				// listing the directory.
				if (activity.scanUpdateReceiver != null) {
					currentFile.countStr = "";
				} else {
					this.currentFile.getFile().list(counter);
					// 设置个数
					this.currentFile.setCount(Integer.valueOf(this.counter.getCount()));
					this.currentFile.refresh();
					// 复位计数器
					this.counter.resetCount();
					activity.handler.sendEmptyMessage(6);
				}
			} else {
				// The walk stops at the first item that is not a directory, so any directories
				// after it are not counted.
				break;
			}
		}
	}

}
