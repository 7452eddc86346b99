/*
 * Receives a renamed plan name by broadcast and pushes it into the achievement screen: the record
 * fragment's childId, the stored planName and the title text all take the new value.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AchievementPlanNameReceiver extends BroadcastReceiver {
	final AchievementActivity activity;

	AchievementPlanNameReceiver(AchievementActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("planName");
        activity.recordFragment.childId = name;
        activity.planName = name;
        activity.titleView.setText(activity.planName);
	}

}
