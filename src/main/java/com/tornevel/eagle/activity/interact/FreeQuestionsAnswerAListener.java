/*
 * Takes option A as the answer on the free questions screen. Only the first tap counts: it shows
 * the right or wrong mark and calls the activity's matching handler.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class FreeQuestionsAnswerAListener implements View.OnClickListener{
	final FreeQuestionsActivity activity;
	
	FreeQuestionsAnswerAListener( FreeQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {
		if ( ! activity.answered ) {
			// Setting the flag first means any later tap on an answer option is ignored for this
			// question.
			activity.answered = true;
			if ( activity.rightAnswer.equals( "A" ) ) {
				activity.answerARightMark.setVisibility( View.VISIBLE );
				activity.onAnswerRight();// 答对
			} else {
				activity.answerAWrongMark.setVisibility( View.VISIBLE );
				com.zxing.view.a.a( activity, 100L );// 答错
				activity.onAnswerWrong();
			}
		}
	}
}
