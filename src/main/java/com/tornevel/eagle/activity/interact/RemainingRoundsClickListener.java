/*
 * Click handler that spends one remaining round. Above zero, it decrements and displays the
 * counter, calls ad.stop(), resets the player image, picks the machine gesture and updates the
 * score with round value 2. At zero or below, it only shows a not-enough-turns toast.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;

class RemainingRoundsClickListener implements View.OnClickListener {
    final QuestionsActivityNext activity;

    RemainingRoundsClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.SYS > 0) {
            // Pre-decrement makes the shown text the new count: a count of 3 becomes 2 and "2" is
            // displayed.
            activity.tvshengyu.setText(new StringBuilder(String
                    .valueOf(--activity.SYS)).toString());
            // gameRound is set to 2 before it is passed to updateScore.
            activity.gameRound = 2;
            activity.ad.stop();
            activity.ivmwanjiachu.setImageDrawable(activity
                    .getResources().getDrawable(R.drawable.caiqaunwojian));
            activity.chooseMachineGesture();
            activity.updateScore(activity.gameRound);
        } else {
            Toast.makeText(activity, "亲，次数不够了哦，下次在玩吧!",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
