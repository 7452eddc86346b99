/*
 * Back button of the task screen; it only finishes KindergartenTask.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class TaskBackClickListener implements View.OnClickListener {
	final KindergartenTask activity;

	TaskBackClickListener(KindergartenTask activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
