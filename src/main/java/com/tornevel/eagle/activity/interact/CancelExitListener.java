/*
 * Button handler that leaves the screen, dismissing the loading dialog before the activity
 * finishes.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class CancelExitListener implements View.OnClickListener {
	
	final FreeNextQuestionsActivity activity;
	CancelExitListener(FreeNextQuestionsActivity finishingActivity){
		this.activity =finishingActivity;
	}
	@Override
	public void onClick(View v) {
		activity.loadingDialog.cancel();
		activity.finish();
	}
}
