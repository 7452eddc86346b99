/*
 * Marks the second answer slot of a QuestionOptionView as right or wrong, just like
 * OptionClickListener but with the second pair of marks. It compares the option's key with the key
 * fixed at construction.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NSDQFChooseOptionBean;

class SecondOptionClickListener2 implements View.OnClickListener {

	final QuestionOptionView holder;
	private final NSDQFChooseOptionBean option;
	private final String optionKey;

	SecondOptionClickListener2(QuestionOptionView holderPar,NSDQFChooseOptionBean optionPar,String optionKeyPar) {
		holder = holderPar;
		option = optionPar;
		optionKey = optionKeyPar;
	}

	@Override
	public void onClick(View v) {
		// The call is made on questionOptionKey, so that key must be non-null; a null key fixed at
		// construction simply counts as a wrong answer.
		if (option.questionOptionKey.equals(optionKey)) {
			this.holder.correctMark2.setVisibility(View.VISIBLE);
			// The title background is set to the same drawable in both branches.
			this.holder.titleView.setBackgroundResource(R.drawable.newbutton2);
		} else {
			this.holder.wrongMark2.setVisibility(View.VISIBLE);
			this.holder.titleView.setBackgroundResource(R.drawable.newbutton2);
		}
	}
}
