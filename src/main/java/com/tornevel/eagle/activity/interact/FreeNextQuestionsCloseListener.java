/*
 * Finishes the next-questions screen on click. It leaves the dialogs and saved prefs unchanged.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class FreeNextQuestionsCloseListener implements View.OnClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsCloseListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {
		activity.finish();
	}
}
