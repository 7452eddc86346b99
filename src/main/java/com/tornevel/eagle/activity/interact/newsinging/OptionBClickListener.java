/*
 * Handles a tap on option B. Only the first tap on a question counts, because isAnswered is set at
 * once. If correctKey is "B", it shows the right mark and calls markSuccess; otherwise it shows
 * the error mark, vibrates and calls handleFailure.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class OptionBClickListener implements View.OnClickListener {

    private final NewQuestionsActivity activity;

    OptionBClickListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isAnswered) {
            activity.isAnswered = true;
            if (activity.correctKey.equals("B")) {
                activity.view2RightImage.setVisibility(View.VISIBLE);
                activity.markSuccess();
            } else {
                activity.view2ErrorImage.setVisibility(View.VISIBLE);
                com.zxing.view.VibratorHelper.vibrate(activity, 100L);
                activity.handleFailure();
            }
        }
    }

}
