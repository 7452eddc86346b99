/*
 * Plays one round when tapped. The player animation stops and the middle background turns fully
 * opaque. The round is refused with an image when credit is zero or less, or when no plays remain.
 * Otherwise the hand views show, the played count rises and the remaining count falls, both saved
 * to preferences, and player choice 2 is applied after the computer's hand is chosen.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;

class PrizeDrawClickListener implements View.OnClickListener {
    final QuestionsActivity activity;

    PrizeDrawClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playerAnimation.stop();
        this.activity.middleLayout.getBackground().setAlpha(255);
        // Credit is checked before remaining plays, so with no credit the counts stay unchanged
        // even when plays remain.
        if (this.activity.credit <= 0) {
            this.activity.playerAnimView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.caiqaunjifenbuzu));
            return;
        }
        // This branch also switches the views back to the animation image, unlike the credit
        // branch above.
        if(activity.remainingCount <= 0){
            activity.playerAnimView.setVisibility(View.VISIBLE);
            activity.playerHandView.setVisibility(View.INVISIBLE);
            activity.computerHandView.setVisibility(View.INVISIBLE);
            activity.playerAnimView.setImageDrawable(activity.getResources().getDrawable(R.drawable.caiqaunjihuiyongw));
            return;
        }

            this.activity.playerAnimView.setVisibility(View.INVISIBLE);
            this.activity.playerHandView.setVisibility(View.VISIBLE);
            this.activity.computerHandView.setVisibility(View.VISIBLE);
            this.activity.completedCount = (1 + this.activity.completedCount);
            com.tornevel.eagle.common.PreferenceUtil.putInt("wanlejici", this.activity.completedCount);
            TextView  textView = this.activity.remainingCountView;
            QuestionsActivity  questionsActivity = this.activity;
            // Remaining count goes, for example, from 3 to 2, and both the text view and the saved
            // value then read 2.
            int i = -1 + questionsActivity.remainingCount;
            questionsActivity.remainingCount = i;
            textView.setText(String.valueOf(i));
            com.tornevel.eagle.common.PreferenceUtil.putInt("shengyu", this.activity.remainingCount);
            this.activity.pendingCount = 2;
            this.activity.playerHandView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.caiqaunwojian));
            this.activity.chooseComputerHand();
            this.activity.onPlayerChoice(this.activity.pendingCount);

    }
}
