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
        // Uses one round and shows the decremented count, e.g. 3 shows 2. At zero only a toast
        // appears.
        if (activity.remainingRounds > 0) {
            activity.remainingCountView.setText(new StringBuilder(String
                    .valueOf(--activity.remainingRounds)).toString());
            // waitingCount is set to 2 before it is passed to updateScore.
            activity.waitingCount = 2;
            activity.countdownAnimation.stop();
            activity.playerChoiceImage.setImageDrawable(activity
                    .getResources().getDrawable(R.drawable.caiqaunwojian));
            activity.chooseMachineGesture();
            activity.updateScore(activity.waitingCount);
        } else {
            Toast.makeText(activity, "亲，次数不够了哦，下次在玩吧!",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
