package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class OptionBClickListener implements View.OnClickListener {

    private final NewQuestionsActivity activity;

    OptionBClickListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first tap counts: isReplay is set at once and blocks later taps while true. The tap
     * is graded by matching currentAnswerKey to "B".
     */
    @Override
    public void onClick(View v) {
        if (!activity.isReplay) {
            activity.isReplay = true;
            if (activity.currentAnswerKey.equals("B")) {
                activity.rightImage2.setVisibility(View.VISIBLE);
                activity.onCorrectAnswer();
            } else {
                activity.errorImage2.setVisibility(View.VISIBLE);
                com.zxing.view.a.a(activity, 100L);
                activity.onWrongAnswer();
            }
        }
    }

}
