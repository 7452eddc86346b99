/*
 * Marks the second option of a paired question when its background image is tapped, by comparing
 * the option's key with the correct key.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NSDQFChooseOptionBean;

class SecondOptionClickListener implements View.OnClickListener {
    final QuestionOptionView owner;
    private final NSDQFChooseOptionBean option;
    private final String correctKey;

    SecondOptionClickListener(QuestionOptionView owner, NSDQFChooseOptionBean option, String correctKey) {
        this.owner = owner;
        this.option = option;
        this.correctKey = correctKey;
    }

    @Override
    public void onClick(View v) {
        // Shows correctMark2 or wrongMark2. Both branches give the shared title view the same
        // answered background, and neither hides any mark.
        if (option.questionOptionKey.equals(correctKey)) {
            owner.correctMark2.setVisibility(View.VISIBLE);
            owner.titleView.setBackgroundResource(R.drawable.newbutton2);
        } else {
            owner.wrongMark2.setVisibility(View.VISIBLE);
            owner.titleView.setBackgroundResource(R.drawable.newbutton2);
        }
    }
}
