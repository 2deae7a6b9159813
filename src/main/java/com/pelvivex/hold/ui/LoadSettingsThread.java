/*
 * Background thread that loads recent entries through the activity's data loader. It then reads
 * the image browse mode, loads music info and reads the image filter size preference.
 */
package com.pelvivex.hold.ui;

import cn.prisara.explorer.beans.MusicInfo;
import cn.prisara.explorer.config.AppConfig;
import cn.prisara.explorer.ds.query.Query;
import cn.prisara.explorer.ds.query.QueryType;
import cn.prisara.support.app.AppSettings;
import cn.prisara.support.app.PrefUtil;

/**
 * 加载配置线程
 */
final class LoadSettingsThread extends Thread {

	private CountActivity activity;

	LoadSettingsThread(CountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		// 获取最近浏览
		activity.dataLoader.load(new Query("", QueryType.RECENT));
		// 获取图片浏览模式
		activity.imageBrowseMode = AppSettings.getMode(QueryType.IMAGE);
		// 加载音频数据
		MusicInfo.load(activity.context);

		// 图片过滤大小配置，未设置时写入默认值 -1
		AppConfig.imageFilterSize = (Float) PrefUtil.get(activity.context,
				"SP_IMAGE_FILTER_SIZE", "KEY_IMAGE_FILTER_SIZE", Float.class);
		// A missing or -1 value is written back as -1F, so the preference exists afterwards and
		// AppConfig.imageFilterSize is never left null.
		if (AppConfig.imageFilterSize == null || AppConfig.imageFilterSize == -1) {
			PrefUtil.put(activity.context, "SP_IMAGE_FILTER_SIZE",
					"KEY_IMAGE_FILTER_SIZE", -1F);
			AppConfig.imageFilterSize = -1F;
		}
	}
}
