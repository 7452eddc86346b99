/*
 * Timeout confirm handler: closes the loading dialog, stops the timer if it runs, and shows a
 * failed-challenge result.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

//超时点击确定
class FreeQuestionsTimeoutListener implements View.OnClickListener {
	final FreeQuestionsActivity activity;

	FreeQuestionsTimeoutListener(final FreeQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loadingDialog.cancel();
		// The timer is cancelled only while timerRunning is set.
		if (activity.timerRunning) {
			activity.timer.cancel();
		}
		activity.showResultDialog(true, "挑战失败!", "");
	}
}
