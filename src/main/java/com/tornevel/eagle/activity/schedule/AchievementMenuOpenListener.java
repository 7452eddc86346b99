/*
 * Click handler that opens the achievement menu screen for the current plan. It forwards the plan
 * id and plan name, plus the isUserDefined flag taken from the hosting activity's own launch
 * intent.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.other.AchievementMenuActivity;

class AchievementMenuOpenListener implements View.OnClickListener {
	final AchievementActivity activity;

	AchievementMenuOpenListener(AchievementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AchievementMenuActivity.class);
		// Defaults to false when the hosting activity was started without this extra.
		intent.putExtra("isUserDefined", activity.getIntent().getBooleanExtra("isUserDefined", false));
		intent.putExtra("planId", activity.planId);
		intent.putExtra("planName", activity.planName);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.self);
	}
}
