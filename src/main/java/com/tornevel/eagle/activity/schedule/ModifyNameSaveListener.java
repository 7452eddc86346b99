/*
 * Click handler for the rename screen's save button; it only delegates to submitRename on the
 * activity.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

class ModifyNameSaveListener implements View.OnClickListener {
	final AchievementModifyNameActivity activity;

	ModifyNameSaveListener(AchievementModifyNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitRename();
	}
}
