/*
 * Ends a challenge as failed. It closes the loading dialog, stops the countdown if it is running,
 * and then shows the failure result dialog.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class FreeNextQuestionsChallengeFailListener implements View.OnClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsChallengeFailListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {// 挑战失败
		activity.loadingDialog.cancel();
		
		// Stopping the countdown before the dialog opens keeps its callbacks from firing behind
		// the result dialog.
		if ( activity.timerRunning ) {
			activity.countDownTimer.cancel();
		}
		activity.showResultDialog( true, "挑战失败!", "" );
	}
}
