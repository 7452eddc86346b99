/*
 * Second-picture counterpart of ChooseAnswerClickListener: on the first answer tap it sets the
 * outcome, shows the second tick or cross image, submits, then opens a dialog whose button
 * finishes the activity through FinishDialogClickListener.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmAnswerClickListener implements OnClickListener{
	final EveryQuestionsCallback2 outer;

	ConfirmAnswerClickListener(EveryQuestionsCallback2 everyQuestionsCallback2){
		this.outer=everyQuestionsCallback2;
	}

	@Override
	public void onClick(View v) {
		if (!outer.outer.answered) {// 没有被选择，即只点击一次
			outer.outer.answered = true;
			
			if (outer.outer.levelNumber.equals("")) {
				outer.outer.isright = "true";
				outer.outer.answerText = "";
				outer.outer.imageRight2.setVisibility(View.VISIBLE);
			} else {
				outer.outer.isright = "false";
				outer.outer.answerText = "不正确哦，明天继续加油";
				outer.outer.imageErr2.setVisibility(View.VISIBLE);
			}
			outer.outer.submitResult();
			// The message uses the answerText set by the branch above, so this dialog must come
			// after the outcome is decided.
			new AlertDialog.Builder(outer.outer).setMessage(outer.outer.answerText.toString())
			.setPositiveButton("", new FinishDialogClickListener(this))
			.show();
	
		}
	
	}
}
