/*
 * Handles Edit in a RecordAdapter row menu: it closes the menu and opens
 * ScheduleRecordAndTimingActivity. The extras are the adapter's plan id, the selected
 * achievement's id and a fromOther value of 2001.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.schedule.ScheduleRecordAndTimingActivity;

class RecordEditClickListener implements View.OnClickListener {
	final RecordAdapter owner;

	RecordEditClickListener(RecordAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.dialog.cancel();
		final Intent intent = new Intent(this.owner.context, ScheduleRecordAndTimingActivity.class);
		intent.putExtra("planId", this.owner.planId);
		// The planName extra carries the adapter's planDate field.
		intent.putExtra("planName", this.owner.planDate);
		intent.putExtra("achId", this.owner.achievement.id);
		intent.putExtra("fromOther", 2001);
		this.owner.context.startActivity(intent);
	}
}
