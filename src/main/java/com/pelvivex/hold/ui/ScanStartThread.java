/*
 * Background thread that registers the activity's broadcast receivers and then starts ScanService.
 * The scan-update and music receivers are created together, guarded by scanUpdateReceiver being
 * null. After a pause, the package receiver and the SD card media receiver are created together,
 * guarded by packageReceiver being null. The guard fields live on the activity, so a later run
 * skips any group whose field is already set.
 */
package com.pelvivex.hold.ui;

import android.content.Intent;
import android.content.IntentFilter;

import cn.prisara.explorer.ds.scan.ScanService;
import cn.prisara.explorer.ds.scan.ScanUpdateReceiver;
import cn.prisara.explorer.util.MusicBroadcastReceiver;
import cn.prisara.explorer.util.PackageReceiver;
import cn.prisara.explorer.util.SDcardCheck;

/**
 * 扫描开始工作线程
 */
final class ScanStartThread extends Thread {

	private CountActivity activity;

	ScanStartThread(CountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();

		// 注册更新媒体库广播监听器 和 音频广播监听器
		if (activity.scanUpdateReceiver == null) {
			activity.scanUpdateReceiver = new ScanUpdateReceiver(activity);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
			intentFilter.addAction("com.obvitix.app.filemanager.receiveScanSignal");
			intentFilter.addAction("com.obvitix.app.filemanager.scanning");
			activity.registerReceiver(activity.scanUpdateReceiver, intentFilter);

			activity.musicReceiver = new MusicBroadcastReceiver();
			IntentFilter intentFilter2 = new IntentFilter();
			intentFilter2.addAction("com.android.music.metachanged");
			intentFilter2.addAction("com.android.music.queuechanged");
			intentFilter2.addAction("com.android.music.playbackcomplete");
			intentFilter2.addAction("com.android.music.playstatechanged");
			activity.registerReceiver(activity.musicReceiver, intentFilter2);
		}
		// 休眠，延后后续的注册
		try {
			// The 1900 ms pause delays the second group of receivers; if interrupted, the thread
			// logs the exception and continues.
			Thread.sleep(1900);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// 注册程序安装监听器 ,添加数据监听，用于监听sd卡的热插拔
		if (activity.packageReceiver == null) {
			activity.packageReceiver = new PackageReceiver(activity);
			IntentFilter intent = new IntentFilter();
			intent.addAction("android.intent.action.PACKAGE_ADDED");
			intent.addAction("android.intent.action.PACKAGE_REMOVED");
			// Package broadcasts carry a package: data URI, so without this scheme the filter
			// would match none of them.
			intent.addDataScheme("package");
			activity.registerReceiver(activity.packageReceiver, intent);

			SDcardCheck.scanReceiver = new SDcardCheck.MediaScannerBroadcast();
			SDcardCheck.register(activity, SDcardCheck.scanReceiver);
		}
		// 启动扫描服务
		Intent serviceIntent = new Intent(activity, ScanService.class);
		activity.startService(serviceIntent);
	}

}
