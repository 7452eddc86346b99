/*
 * Confirm handler for the refresh-needed dialog: clicking marks today's schedule as changed and
 * finishes the CreateScheduleActivity reached through the stored ScheduleAddCallback.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.DialogInterface;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;

class RefreshDialogClickListener implements DialogInterface.OnClickListener {

	ScheduleAddCallback scheduleCallback;

	RefreshDialogClickListener(ScheduleAddCallback scheduleCallback) {
		this.scheduleCallback = scheduleCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SchedulePrefs.markTodayScheduleChanged();
		scheduleCallback.activity.finish();
	}
}
