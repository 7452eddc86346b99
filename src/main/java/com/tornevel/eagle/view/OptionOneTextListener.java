/*
 * Click handler for the first option of a question pair, bound to its text; when the option's key
 * equals the correct key it shows the first option's right-answer icon.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.model.QuestionBean;

class OptionOneTextListener implements View.OnClickListener{
	final QuestionItemView view;
	private final QuestionBean o1;
	private final String rightKey;
	
	OptionOneTextListener(QuestionItemView view,QuestionBean o1,String rightKey){
		this.o1=o1;
		this.view=view;
		this.rightKey=rightKey;
	}

	@Override
	public void onClick(View v) {
		// equals is called on questionOptionKey, so it must not be null.
		if (o1.questionOptionKey.equals(rightKey)) {
			view.option1RightIcon.setVisibility(View.VISIBLE);
		} else {
			view.option1ErrorIcon.setVisibility(View.INVISIBLE);
		} 
	}

		
}
