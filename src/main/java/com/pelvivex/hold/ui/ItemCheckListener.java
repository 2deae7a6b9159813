/*
 * Handles a checkbox toggle inside a list row. It climbs from the checkbox to the view whose
 * parent is the ListView, maps that row view to its adapter position and looks up the FileInfo
 * there. If the activity's checkSelectable accepts the toggle, the adapter's selected flag and
 * OperationUtil's shared selection are set to the box's current state. The buttons, the check-all
 * state and handler message 2 are then updated.
 */
package com.pelvivex.hold.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.prisara.explorer.actions.OperationUtil;
import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.support.adapter.CheckedListener;
import cn.prisara.support.adapter.ListenerBox;
import cn.prisara.support.adapter.MapAdapter;
import cn.prisara.support.app.Logger;

/**
 * 图片文件夹列表itemCheck listener
 */
final class ItemCheckListener extends CheckedListener {

	private CommonActivity activity;

	ItemCheckListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemCheck(View view, ListenerBox box) {
		// 取出适配器
		MapAdapter adapter = box.getAdapter();
		// 取出当前的选中的view
		View root = view;
		// 循环取根view
		while (root != null && !(root.getParent() instanceof ListView)) {
			Log.i("---", "---" + root);
			root = (ViewGroup) root.getParent();
		}

		if (root != null) {
			root.getParent();

			// Positions come from the adapter's view-to-position map, and a row view missing from
			// it is ignored.
			Integer position = (Integer) adapter.getViewPositions().get(root);
			if (position == null) {
				return;
			}

			// 当前状态
			boolean isCheck = ((CheckBox) view).isChecked();
			// 找出选中的文件
			FileInfo select = (FileInfo) adapter.getItem(position);

			if (select == null)
				return;

			// 验证可否选中
			Boolean isValied = activity.checkSelectable(view, select, isCheck);
			// A null result from checkSelectable aborts before any selection state changes.
			if (isValied == null) {
				return;
			}

			// 设置选中
			boolean check = ((CheckBox) view).isChecked();
			adapter.setSelected(position, check);
			if (check) {
				OperationUtil.addSelected(select);
			} else {
				OperationUtil.removeSelected(select);
			}
			// 动态设置按钮状态
			activity.updateButtons();

			// 全部选中状态提示的处理
			if (isValied == null || isValied) {
				activity.updateCheckAll(adapter);
				activity.handler.sendEmptyMessage(2);

				String path = select.path;
				Logger.log("", "i ============== " + path + " " + OperationUtil.getSelectedFiles().size() + " " + check);
			}
		}
	}
}
