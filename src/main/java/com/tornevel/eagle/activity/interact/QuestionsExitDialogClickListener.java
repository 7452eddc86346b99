/*
 * The first button submits the recorded answers with paused set, so SubmitCallback finishes the
 * activity after success. If no question id has been recorded, it finishes at once instead. The
 * second button does nothing.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class QuestionsExitDialogClickListener implements DialogInterface.OnClickListener {
	final QuestionsActivity activity;
	QuestionsExitDialogClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		switch (which) {

		case DialogInterface.BUTTON1:
			// 有已答的题目时先提交再退出
			if (!activity.questionIds.equals("")) {
				activity.paused = true;
				activity.submitAnswers();
			} else {
				activity.finish();
			}

			break;

		case DialogInterface.BUTTON2:
			break;
		}
	}
}
