/*
 * Second start button, guarded by clickLocked so only the first tap acts. An empty mode shows
 * secondStartHint and calls prepareStart. Any other mode shows secondStartView, calls
 * com.zxing.view.a.a with the activity and 100, and starts the countdown. mode must be non-null.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class QuestionsSecondStartListener implements View.OnClickListener {

    final NewQuestionsActivity activity;

    QuestionsSecondStartListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.clickLocked) {
            activity.clickLocked = true;
            if (activity.mode.equals("")) {
                activity.secondStartHint.setVisibility(View.VISIBLE);
                activity.prepareStart();
            } else {
                activity.secondStartView.setVisibility(View.VISIBLE);
                com.zxing.view.a.a(activity, 100L);
                activity.startCountdown();
            }
        }
    }
}
