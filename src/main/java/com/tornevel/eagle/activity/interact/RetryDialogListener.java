/*
 * Dialog button that asks the activity to submit its result again; the dialog and button index are
 * ignored.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class RetryDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final FreeNextQuestionsActivity activity;
	RetryDialogListener(FreeNextQuestionsActivity finishingActivity){
		this.activity= finishingActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitResult();
	}
}
