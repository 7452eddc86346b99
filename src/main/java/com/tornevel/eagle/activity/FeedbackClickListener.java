/*
 * Click handler that asks FeedbackActivity to open its feedback-type picker; it keeps no state of
 * its own.
 */
package com.tornevel.eagle.activity;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
	
	final FeedbackActivity activity;
	FeedbackClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.showTypeDialog();
	}

}
