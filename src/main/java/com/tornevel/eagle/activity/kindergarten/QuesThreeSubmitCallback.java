/*
 * Runs once the server accepts an answer on the third question screen, and decides right or wrong
 * on the device by comparing the sent letter with the task's answerKey.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

/**
 * After the answer is stored, marks the chosen option's icon right or wrong and shows the result dialog.
 * An unanswered submit (back key or time up) has no icon.
 */
class QuesThreeSubmitCallback extends StringCallback {
	final KindergartenQuesThree activity;
	final String answer;
	final ImageView optionImage;

	QuesThreeSubmitCallback(KindergartenQuesThree activity, DialogMessageCallback callback, String answer, ImageView optionImage) {
		super(callback);
		this.activity = activity;
		this.answer = answer;
		this.optionImage = optionImage;
	}

	@Override
	public void onSuccess2(String result) {
		// String.equals is exact and case-sensitive, so "c" against a key of "C" counts as wrong.
		boolean right = answer.equals(activity.task.task.answerKey);
		// A null image is the unanswered case, which skips marking but still shows the dialog.
		if (optionImage != null) {
			optionImage.setImageResource(right ? R.drawable.newmeifendadui : R.drawable.newcuowutou);
		}
		activity.showResultDialog(right);
	}
}
