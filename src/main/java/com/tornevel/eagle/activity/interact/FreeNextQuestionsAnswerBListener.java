/*
 * Takes option B as the answer. It works like the A listener and shares the activity's answered
 * flag, so only the first tap on either option counts.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class FreeNextQuestionsAnswerBListener implements View.OnClickListener{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsAnswerBListener( FreeNextQuestionsActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {
		if ( ! activity.answered ) {
			activity.answered = true;
			// The match is an exact string compare, so a value in another case, such as "b",
			// counts as wrong.
			if ( activity.rightAnswer.equals( "B" ) ) {
				activity.answerBRightMark.setVisibility( View.VISIBLE );
				activity.onAnswerRight();
			} else {
				activity.answerBWrongMark.setVisibility( View.VISIBLE );
				com.zxing.view.a.a( activity, 100L );
				activity.onAnswerWrong();
			}
		}
	}
}
