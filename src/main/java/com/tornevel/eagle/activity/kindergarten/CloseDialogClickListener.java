/*
 * Dismisses KindergartenQuesTwo's result dialog before finishing the activity, so the dialog does
 * not outlive its window.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	final KindergartenQuesTwo activity;

	CloseDialogClickListener(KindergartenQuesTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
		activity.finish();
	}
}
