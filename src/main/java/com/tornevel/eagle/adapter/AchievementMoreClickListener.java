/*
 * Handles a row's More button. It records that row's achievement as the adapter's selection, then
 * places the adapter's single shared popup at a fixed left offset and level with the button before
 * showing it. The popup's actions then work on that selection.
 */
package com.tornevel.eagle.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.AchievementBean;

/**
 * 行上的“更多”：记下这一条，在按钮旁弹出编辑/删除菜单
 */
class AchievementMoreClickListener implements View.OnClickListener {
	final AchievementAdapter adapter;
	private final AchievementBean achievement;

	AchievementMoreClickListener(AchievementAdapter adapter, AchievementBean achievement) {
		this.adapter = adapter;
		this.achievement = achievement;
	}

	@Override
	public void onClick(View v) {
		// This must be set before the popup is shown, because every row shares one dialog and its
		// buttons read this field.
		adapter.selectedAchievement = achievement;
		Window window = adapter.dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// With LEFT and TOP gravity, params.x and params.y are offsets from the screen's top-left
		// corner.
		window.setGravity(Gravity.LEFT | Gravity.TOP);
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		params.x = (int) adapter.context.getResources().getDimension(R.dimen.achievement_dailog_left);
		// location[1] is the button's top edge on screen; a button at y = 400 puts the popup's top
		// at 395.
		params.y = location[1] - 5;
		params.width = (int) adapter.context.getResources().getDimension(R.dimen.achievement_dailog_width);
		params.height = (int) adapter.context.getResources().getDimension(R.dimen.achievement_dailog_height);
		window.setAttributes(params);
		adapter.dialog.show();
	}
}
