/*
 * Close button handler that only finishes the free-question activity, leaving its loading dialog
 * untouched.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

/**
 * 点击关闭
 */
class FreeQuestionsCloseListener implements View.OnClickListener {
	final FreeQuestionsActivity activity;

	FreeQuestionsCloseListener(final FreeQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
