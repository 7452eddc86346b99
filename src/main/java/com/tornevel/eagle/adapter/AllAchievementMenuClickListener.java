/*
 * Opens the popup menu for an AllAchievementAdapter row. It snapshots the row's on-screen view
 * into selectedBitmap and stores the position and bean on the adapter; the share, edit and delete
 * handlers read these later. It then places the shared dialog 5 pixels above the clicked view, at
 * a fixed left offset and a size taken from dimension resources.
 */
package com.tornevel.eagle.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.AllAchievementBean;
import com.tornevel.eagle.util.AppUtils;

class AllAchievementMenuClickListener implements View.OnClickListener {
	final AllAchievementAdapter adapter;
	private final int position;
	private final AllAchievementBean achievement;

	AllAchievementMenuClickListener(AllAchievementAdapter adapter, int position, AllAchievementBean achievement) {
		this.adapter = adapter;
		this.position = position;
		this.achievement = achievement;
	}

	@Override
	public void onClick(View v) {
		// 列表首行为表头，故下标加一
		final View view = this.adapter.listView.getChildAt(this.position + 1 - this.adapter.listView.getFirstVisiblePosition());
		this.adapter.selectedBitmap = AppUtils.captureView(view);
		this.adapter.selectedPosition = this.position;
		this.adapter.selectedBean = this.achievement;

		final Window window = adapter.dialog.getWindow();
		final WindowManager.LayoutParams params = window.getAttributes();
		// LEFT|TOP gravity makes x and y absolute offsets from the screen's top-left corner.
		window.setGravity(Gravity.LEFT | Gravity.TOP);
		// 设置左上角坐标
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		final int bottomY = location[1];
		params.x = (int) this.adapter.context.getResources().getDimension(R.dimen.achievement_dailog_left);
		// location[1] is the clicked view's top edge, so the menu begins 5 pixels above it.
		params.y = bottomY - 5;
		// 设置宽高
		params.width = (int) this.adapter.context.getResources().getDimension(R.dimen.achievement_dailog_width);
		params.height = (int) this.adapter.context.getResources().getDimension(R.dimen.achievement_dailog_height);
		window.setAttributes(params);
		this.adapter.dialog.show();
	}
}
