/*
 * Cancels the activity's dialog before finishing the screen, so the dialog is closed before the
 * activity goes away.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class FreeNextQuestionsDismissListener implements View.OnClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsDismissListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {
		activity.dialog.cancel();
		activity.finish();
	}
}
