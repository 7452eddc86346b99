/*
 * Cancel button handler: dismisses the activity's loading dialog first, then finishes the
 * activity.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

// 取消
class FreeQuestionsCancelListener implements View.OnClickListener {
	final FreeQuestionsActivity activity;

	FreeQuestionsCancelListener(final FreeQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loadingDialog.cancel();
		activity.finish();
	}
}
