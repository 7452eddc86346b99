/*
 * Finishes the activity on click, without cancelling the loading dialog that the other exit
 * listeners cancel first.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class CloseListener implements View.OnClickListener {
	final FreeNextQuestionsActivity activity;
	CloseListener(FreeNextQuestionsActivity finishingActivity){
		this.activity = finishingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
