/*
 * Start button, guarded by clickLocked so only the first tap acts. An empty mode shows startHint
 * and calls prepareStart. Any other mode shows startView, calls com.zxing.view.a.a with the
 * activity and 100, and starts the countdown. mode must be non-null.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class QuestionsStartClickListener implements View.OnClickListener {

    final NewQuestionsActivity activity;

    QuestionsStartClickListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.clickLocked) {
            activity.clickLocked = true;
            if (activity.mode.equals("")) {

                activity.startHint.setVisibility(View.VISIBLE);
                activity.prepareStart();
            } else {
                activity.startView.setVisibility(View.VISIBLE);
                com.zxing.view.a.a(activity, 100L);
                activity.startCountdown();
            }
        }
    }
}
