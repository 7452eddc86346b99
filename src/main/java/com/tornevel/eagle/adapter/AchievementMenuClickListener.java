/*
 * Opens the popup menu for a RecordAdapter row. It first records the row on the adapter through
 * captureItem, selectedPosition and achievement, which the menu's edit and delete handlers read
 * later. It then pins the shared dialog at a fixed left offset just above the clicked view, with
 * width and height taken from dimension resources.
 */
package com.tornevel.eagle.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.AchievementBean;

class AchievementMenuClickListener implements View.OnClickListener {
	final RecordAdapter owner;
	private final int position;
	private final AchievementBean achievement;

	AchievementMenuClickListener(RecordAdapter owner, int position, AchievementBean achievement) {
		this.owner = owner;
		this.position = position;
		this.achievement = achievement;
	}

	@Override
	public void onClick(View v) {
		this.owner.captureItem(position);
		this.owner.selectedPosition = this.position;
		this.owner.achievement = this.achievement;

		final Window window = owner.dialog.getWindow();
		final WindowManager.LayoutParams params = window.getAttributes();
		// With LEFT|TOP gravity, params.x and params.y act as offsets from the screen's top-left
		// corner.
		window.setGravity(Gravity.LEFT | Gravity.TOP);
		// 设置左上角坐标
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		final int bottomY = location[1];
		params.x = (int) this.owner.context.getResources().getDimension(R.dimen.achievement_dailog_left);
		// location[1] is the view's top edge on screen, so a button at y=800 puts the menu at
		// y=795.
		params.y = bottomY - 5;
		// 设置宽高
		params.width = (int) owner.context.getResources().getDimension(R.dimen.achievement_dailog_width);
		params.height = (int) owner.context.getResources().getDimension(R.dimen.achievement_dailog_height);
		window.setAttributes(params);
		this.owner.dialog.show();
	}
}
