/*
 * Handles a JSON request's success by showing the activity's result dialog, flagging whether the
 * answer given at construction matched the task's answer key.
 */
package com.tornevel.eagle.activity.kindergarten;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

/**
 * After the vote is stored, shows the result dialog.
 */
class SubmitCallback extends BaseJsonCallback {
	final KindergartenQuesFour activity;
	final String answer;

	SubmitCallback(KindergartenQuesFour activity, DialogCallback callback, String answer) {
		super(callback);
		this.activity = activity;
		this.answer = answer;
	}

	@Override
	public void onSuccess(String result) {
		// The response body is ignored; the match decides what the dialog reports.
		activity.showResultDialog(answer.equals(activity.taskBean.task.answerKey));
	}
}
