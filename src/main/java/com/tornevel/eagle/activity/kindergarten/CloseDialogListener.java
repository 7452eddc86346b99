/*
 * Dismisses KindergartenQuesFour's dialog before finishing the activity, so the dialog does not
 * outlive its window.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
	final KindergartenQuesFour activity;

	CloseDialogListener(KindergartenQuesFour activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finish();
	}
}
