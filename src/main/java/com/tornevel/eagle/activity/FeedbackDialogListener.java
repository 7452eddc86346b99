/*
 * Applies the choice made in FeedbackActivity's type picker to the activity's label and selection
 * fields, then closes the picker.
 */
package com.tornevel.eagle.activity;

import android.content.DialogInterface;

/**
 * 反馈类型更新
 */
class FeedbackDialogListener implements DialogInterface.OnClickListener {
	final FeedbackActivity activity;
	FeedbackDialogListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		activity.feedbackTypeView.setText(activity.feedbackTypes[which]);
		// The tag is one-based while selectedType stays zero-based; picking the first entry gives
		// tag 1 and selectedType 0.
		activity.feedbackTypeView.setTag(which+1);
		activity.selectedType = which;
		dialog.dismiss();
	}
}
