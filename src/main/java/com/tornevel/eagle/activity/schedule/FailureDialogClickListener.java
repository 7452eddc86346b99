/*
 * Dialog button handler for a failed schedule add: clicking marks today's schedule as changed,
 * then finishes the activity held by the given ScheduleAddCallback.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.DialogInterface;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;

class FailureDialogClickListener implements DialogInterface.OnClickListener {

	ScheduleAddCallback scheduleCallback;

	FailureDialogClickListener(ScheduleAddCallback scheduleCallback) {
		this.scheduleCallback = scheduleCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SchedulePrefs.markTodayScheduleChanged();
		scheduleCallback.activity.finish();
	}

}
