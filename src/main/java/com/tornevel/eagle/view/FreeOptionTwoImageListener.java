/*
 * Click handler for the second option of a free-choice pair, bound to its background image; when
 * that option's key equals the correct key it shows the second option's right-answer icon.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.model.FreeChooseOptionBean;

class FreeOptionTwoImageListener implements View.OnClickListener {
	final QuestionItemView view;
	private final FreeChooseOptionBean o2;
	private final String rightKey;

	FreeOptionTwoImageListener(QuestionItemView view, FreeChooseOptionBean o2,
			String rightKey) {
		this.o2 = o2;
		this.view = view;
		this.rightKey = rightKey;
	}

	@Override
	public void onClick(View v) {
		// equals is called on questionOptionKey, so it must not be null.
		if (o2.questionOptionKey.equals(rightKey)) {
			view.option2RightIcon.setVisibility(View.VISIBLE);
		} else {
			view.option2ErrorIcon.setVisibility(View.INVISIBLE);
		}
	}
}
