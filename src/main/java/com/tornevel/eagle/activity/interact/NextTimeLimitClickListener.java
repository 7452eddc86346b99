/*
 * Opens the result dialog only when more than 6 ticks of totalTicks remain after tickCount;
 * otherwise a short toast says time has run out.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.Toast;

class NextTimeLimitClickListener implements View.OnClickListener {
    final QuestionsActivityNext activity;

    NextTimeLimitClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With totalTicks 60 and tickCount 54, exactly 6 ticks remain, which is not more than 6,
        // so the toast shows.
        if (this.activity.totalTicks - this.activity.tickCount > 6L) {
            this.activity.showResultDialog();
        } else {
            Toast.makeText(this.activity, "亲，时间不够了哦，下次在玩吧!", Toast.LENGTH_SHORT).show();
        }
    }
}
