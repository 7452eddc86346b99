/*
 * Closes the AchievementActivity passed to the constructor whenever this receiver gets any
 * broadcast, whatever the intent carries.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AchievementFinishReceiver extends BroadcastReceiver {
	final AchievementActivity achievementActivity;

	AchievementFinishReceiver(AchievementActivity activity) {
		super();
		achievementActivity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		achievementActivity.finish();
	}

}
