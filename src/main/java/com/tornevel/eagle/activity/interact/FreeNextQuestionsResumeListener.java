/*
 * Closes the activity's dialog and then resumes the game, continuing the round from where the
 * dialog opened.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class FreeNextQuestionsResumeListener implements View.OnClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsResumeListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {
		activity.dialog.cancel();
		activity.resumeGame();
	}
}
