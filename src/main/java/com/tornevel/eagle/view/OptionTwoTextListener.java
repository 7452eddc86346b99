/*
 * Click handler for the second option of a question pair, bound to its text; when the option's key
 * equals the correct key it shows the second option's right-answer icon.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.model.QuestionBean;

class OptionTwoTextListener implements View.OnClickListener{
	final QuestionItemView view;
	private final QuestionBean o2;
	private final String rightKey;
	
	OptionTwoTextListener(QuestionItemView view,QuestionBean o2,String rightKey){
		this.o2=o2;
		this.view=view;
		this.rightKey=rightKey;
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
