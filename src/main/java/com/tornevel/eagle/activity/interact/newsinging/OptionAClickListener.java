/*
 * Handles a tap on option A. Only the first tap on a question counts, because isAnswered is set at
 * once. If correctKey is "A", it shows the right mark and calls markSuccess; otherwise it shows
 * the error mark, vibrates and calls handleFailure.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class OptionAClickListener implements View.OnClickListener {

    private final NewQuestionsActivity activity;

    OptionAClickListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isAnswered) {
            activity.isAnswered = true;
            if (activity.correctKey.equals("A")) {
                activity.view1RightImage.setVisibility(View.VISIBLE);
                activity.markSuccess();
            } else {
                activity.view1ErrorImage.setVisibility(View.VISIBLE);
                com.zxing.view.VibratorHelper.vibrate(activity, 100L);
                activity.handleFailure();
            }
        }
    }

}
