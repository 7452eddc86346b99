/*
 * Follows the same flow as OptionAClickListener2, for option B. The first tap sets the shared
 * isReplay flag, so later taps on either option are ignored. Key "B" shows rightImage2 and calls
 * onCorrectAnswer; any other key shows errorImage2, vibrates for 100 ms and calls onWrongAnswer.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.zxing.view.VibratorHelper;

class OptionBClickListener2 implements android.view.View.OnClickListener {

	final NewQuestionsActivityOther activity;
		 
	      OptionBClickListener2(NewQuestionsActivityOther newquestionsactivityother)
	    {
	        super();
	        activity = newquestionsactivityother;
	    }
	    
	    
		@Override
		public void onClick(View view) {
			if (!activity.isReplay) {
				activity.isReplay = true;
				if (activity.currentAnswerKey.equals("B")) {
					activity.rightImage2.setVisibility(View.VISIBLE);
					activity.onCorrectAnswer();
				} else {
					activity.errorImage2.setVisibility(View.VISIBLE);
					VibratorHelper.vibrate(activity, 100L);
					activity.onWrongAnswer();
				}
			}
		}
}
