/*
 * Click handler that closes the rename screen by finishing AchievementModifyNameActivity, without
 * submitting anything.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

class ModifyNameCloseListener implements View.OnClickListener {
	final AchievementModifyNameActivity activity;

	ModifyNameCloseListener(AchievementModifyNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
