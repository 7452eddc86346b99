/*
 * Leaves the achievement menu and opens the rename screen, passing the plan id and the current
 * name as the "planId" and "planName" extras.
 */
package com.tornevel.base.activity.other;

import android.content.Intent;
import android.view.View;

import com.tornevel.base.activity.schedule.AchievementModifyNameActivity;

/**
 * 修改计划名称按钮点击事件监听器
 */
class ModifyNameClickListener implements View.OnClickListener {
	final AchievementMenuActivity activity;

	ModifyNameClickListener(AchievementMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// finish() only marks the menu to close, so the activity can still serve as the intent's
		// context below.
		activity.finish();
		Intent i = new Intent(activity, AchievementModifyNameActivity.class);
		i.putExtra("planId", activity.planId);
		i.putExtra("planName", activity.planName);
		activity.startActivity(i);
	}
}
