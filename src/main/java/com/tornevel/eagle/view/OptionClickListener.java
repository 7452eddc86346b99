/*
 * Marks the first answer slot of a QuestionOptionView as right or wrong when it is tapped. It
 * compares the option's key with the key fixed at construction.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NSDQFChooseOptionBean;

class OptionClickListener implements View.OnClickListener {

	final QuestionOptionView holder;
	private final NSDQFChooseOptionBean option;
	private final String optionKey;

	OptionClickListener(QuestionOptionView holderPar,NSDQFChooseOptionBean optionPar,String optionKeyPar) {
		holder = holderPar;
		option = optionPar;
		optionKey = optionKeyPar;
	}

	@Override
	public void onClick(View v) {
		// The call is made on questionOptionKey, so that key must be non-null; the key fixed at
		// construction may be null and simply counts as a wrong answer.
		if (option.questionOptionKey.equals(optionKey)) {
			holder.correctMark1.setVisibility(View.VISIBLE);
			// The title background changes the same way in both branches, so only the mark that is
			// shown tells right from wrong.
			holder.titleView.setBackgroundResource(R.drawable.newbutton2);
		} else {
			holder.wrongMark1.setVisibility(View.VISIBLE);
			holder.titleView.setBackgroundResource(R.drawable.newbutton2);
		}
	}
}
