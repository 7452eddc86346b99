/*
 * A dialog button listener that finishes the QuestionsActivity for every button index it receives.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final QuestionsActivity activity;
	FinishOnClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
