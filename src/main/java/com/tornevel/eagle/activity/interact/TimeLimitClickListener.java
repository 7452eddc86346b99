/*
 * Opens the result dialog only when more than 6 ticks of totalTicks remain after elapsedTicks;
 * otherwise a short toast says time is short.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.Toast;

class TimeLimitClickListener implements View.OnClickListener {
    final QuestionsActivity activity;

    TimeLimitClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With totalTicks 60 and elapsedTicks 53, 7 ticks remain, so the dialog opens; at 54, only
        // 6 remain and the toast shows.
        if (this.activity.totalTicks - this.activity.elapsedTicks > 6L) {
            this.activity.showResultDialog();
            return;
        }

        Toast.makeText(this.activity, "时间不够了哦，一会再玩吧!", Toast.LENGTH_SHORT).show();
    }
}
