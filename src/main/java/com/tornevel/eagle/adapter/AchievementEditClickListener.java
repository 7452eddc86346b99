/*
 * Handles Edit in the AllAchievementAdapter popup: it closes the menu and opens
 * ScheduleRecordAndTimingActivity for the selected bean. The extras are its plan id, plan name and
 * achievement id, plus a fromOther value of 2001.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.schedule.ScheduleRecordAndTimingActivity;

class AchievementEditClickListener implements View.OnClickListener {
	final AllAchievementAdapter owner;

	AchievementEditClickListener(AllAchievementAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// selectedBean is set by AllAchievementMenuClickListener, so that click must come before
		// this one.
		this.owner.dialog.cancel();
		final Intent intent = new Intent(this.owner.context, ScheduleRecordAndTimingActivity.class);
		intent.putExtra("planId", this.owner.selectedBean.planId);
		intent.putExtra("planName", this.owner.selectedBean.planName);
		intent.putExtra("achId", this.owner.selectedBean.achId);
		intent.putExtra("fromOther", 2001);
		this.owner.context.startActivity(intent);
	}
}
