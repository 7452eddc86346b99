/*
 * Handles a tap on the first picture of a two-picture question: on the first answer it sets the
 * outcome from levelNumber, shows the first tick or cross image, and submits the result.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.view.View.OnClickListener;

class ChooseAnswerClickListener implements OnClickListener{
	final EveryQuestionsCallback2 outer;

	ChooseAnswerClickListener(EveryQuestionsCallback2 everyQuestionsCallback2){
		this.outer=everyQuestionsCallback2;
	}

	@Override
	public void onClick(View v) {
		// The answered flag lives in the activity and is shared with the other answer listeners,
		// so only the first tap on any of them counts.
		if (!outer.outer.answered) {// 没有被选择，即只点击一次
			outer.outer.answered = true;
			// The outcome is written to the shared isright and answerText fields before
			// submitResult is called.
			if (outer.outer.levelNumber.equals("")) {
				outer.outer.isright = "true";
				outer.outer.answerText = "";
				outer.outer.imageRight1.setVisibility(View.VISIBLE);
			} else {
				outer.outer.isright = "false";
				outer.outer.answerText = "不正确哦，明天继续加油";
				outer.outer.imageErr1.setVisibility(View.VISIBLE);
			}
			outer.outer.submitResult();
		}
	}
}
