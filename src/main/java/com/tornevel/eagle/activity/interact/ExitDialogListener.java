/*
 * Dialog button that sets the "shifoutijiao" preference to 1 and then finishes the activity.
 * SubmitCallback2 sets the same key back to 0 after a successful submit.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

import com.tornevel.eagle.common.PreferenceUtil;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final FreeNextQuestionsActivity activity;
	ExitDialogListener(FreeNextQuestionsActivity finishingActivity){
		this.activity= finishingActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferenceUtil.putInt("shifoutijiao", 1);
		activity.finish();					
	}
}
