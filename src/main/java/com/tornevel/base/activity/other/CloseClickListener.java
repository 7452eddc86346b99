/*
 * Closes the achievement menu screen on click and sets its exit animation to the two given
 * resources.
 */
package com.tornevel.base.activity.other;

import android.view.View;

import com.tornevel.eagle.R;

/**
 * 菜单关闭按钮点击事件监听器
 */
class CloseClickListener implements View.OnClickListener {
	final AchievementMenuActivity activity;

	CloseClickListener(AchievementMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
		// This call must come after finish() so that it applies to this screen's exit.
		activity.overridePendingTransition(R.anim.lstjl_statue_openning, R.anim.self);
	}
}
