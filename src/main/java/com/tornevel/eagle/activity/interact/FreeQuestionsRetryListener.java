/*
 * Dialog button handler that calls the activity's submitResult again, whichever button index it
 * receives.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

//重试
class FreeQuestionsRetryListener implements DialogInterface.OnClickListener {
	final FreeQuestionsActivity activity;

	FreeQuestionsRetryListener(final FreeQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
		activity.submitResult();
	}
}
