/*
 * Exit dialog handler for the hand-game screen; only the positive button acts.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class QuestionsExitDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final QuestionsActivity activity;

	QuestionsExitDialogListener(final QuestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// With question ids recorded, the screen is paused and its answers are submitted
			// instead of finishing; an empty id string finishes at once.
			if (!activity.questionIds.equals("")) {
				activity.paused = true;// 暂停当前
				activity.submitAnswers();
			} else {
				activity.finish();
			}
			break;
		}
	}
}
