/*
 * Startup thread that initializes several helpers with SlideActivity.app and reads the installed
 * version code. When a stored flag allows it, it loads files from the picture directory once.
 */
package com.pelvivex.hold.ui;

import android.content.pm.PackageManager;

import cn.prisara.explorer.actions.OperationUtil;
import cn.prisara.explorer.beans.ApkInfo;
import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.config.AppConfig;
import cn.prisara.explorer.config.Constants;
import cn.prisara.explorer.func.FuncManager;
import cn.prisara.support.app.ContextHolder;
import cn.prisara.support.app.PrefUtil;

import java.io.File;

final class StartupThread extends Thread {

	@Override
	public final void run() {
		// 准备工作：获取信息
		FuncManager.init(SlideActivity.app);
		OperationUtil.init(SlideActivity.app);
		FileInfo.init(SlideActivity.app);
		ApkInfo.init(SlideActivity.app);
		ContextHolder.init(SlideActivity.app);
		Boolean isLoadingPic = null;
		// 获取版本
		try {
			// If the package lookup fails, versionCode keeps whatever value AppConfig already
			// held.
			AppConfig.versionCode = SlideActivity.app.getPackageManager()
					.getPackageInfo("com.obvitix.app.filemanager", PackageManager.GET_CONFIGURATIONS).versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		// 是否需要加载文件
		if ((AppConfig.versionCode == -1 || AppConfig.versionCode <= 10
				|| (isLoadingPic = (Boolean) PrefUtil.get(SlideActivity.app,
						"file", "Key_Pic_Loading10", Boolean.class)) != null)
				&& (isLoadingPic == null || isLoadingPic)) {
			// Returns early when the version code is -1 or at most 10, or when Key_Pic_Loading10
			// is stored as true; a stored false still lets loading run. For example, with version
			// 12 and no flag, the read gives null, the != null test fails, so the files load and
			// the flag is set to true.
			return;
		}
		new OperationUtil().loadFiles(new File(Constants.PICTURE_DIR));
		PrefUtil.put(SlideActivity.app, "file", "Key_Pic_Loading10",
				true);
	}
}
