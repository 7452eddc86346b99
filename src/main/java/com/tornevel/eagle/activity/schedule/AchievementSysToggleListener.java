/*
 * Tab click handler for the achievement screen: passes true to switchTab only when the clicked
 * view is sysTv.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

import com.tornevel.eagle.R;

class AchievementSysToggleListener implements View.OnClickListener {
	final AchievementActivity activity;

	AchievementSysToggleListener(AchievementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.switchTab(v.getId() == R.id.sysTv);
	}
}
