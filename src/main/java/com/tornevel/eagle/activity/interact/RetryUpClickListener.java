package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;

class RetryUpClickListener implements View.OnClickListener {
    final QuestionsActivityNext activity;

    RetryUpClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A round is spent only while SYS is positive; at zero only a toast shows.
        if (this.activity.SYS > 0) {
            TextView textView = this.activity.tvshengyu;
            QuestionsActivityNext  questionsActivityNext = this.activity;
            int i = -1 + questionsActivityNext.SYS;
            questionsActivityNext.SYS = i;
            textView.setText(String.valueOf(i));
            // gameRound 1 is the player's choice fed to updateScore; RetryDownClickListener uses
            // 3.
            this.activity.gameRound = 1;
            this.activity.ad.stop();
            this.activity.ivmwanjiachu.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.caiqaunwoshitou));
            // The machine gesture is picked before updateScore runs.
            this.activity.chooseMachineGesture();
            this.activity.updateScore(this.activity.gameRound);
            return;
        }
        Toast.makeText(this.activity, "亲，次数不够了哦，下次在玩吧!", Toast.LENGTH_SHORT).show();
    }
}
