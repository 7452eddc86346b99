/*
 * Handles a tap on the fixed option view: the first tap sets answered and is judged right only
 * when the key is "B". The matching mark is shown and the result string is submitted.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
	final QuestionsLoadCallback owner;
	OptionClickListener(QuestionsLoadCallback finishingActivity) {
		this.owner = finishingActivity;
	}

	@Override
	public void onClick(View view) {
		// When the user is not logged in, the tap does nothing and the question stays open.
		if (owner.activity.isLogined()) {
			if (!owner.activity.answered) {
				owner.activity.answered=true;
				if (owner.activity.answerKey.equals("B")) {
					owner.activity.answerResult = "true";
					owner.activity.rightView.setVisibility(View.VISIBLE);//对了
				} else {
					owner.activity.answerResult = "false";
					owner.activity.wrongView.setVisibility(View.VISIBLE);//错了
				}
				owner.activity.submitAnswer(owner.activity.answerResult);
			}
		}
	}
}
