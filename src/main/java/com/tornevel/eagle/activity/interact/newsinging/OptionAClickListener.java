package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class OptionAClickListener implements View.OnClickListener {

    private final NewQuestionsActivity activity;

    OptionAClickListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    /**
     * isReplay is set on the first tap, so later taps do nothing while it stays true. Only that
     * first tap is checked against currentAnswerKey.
     */
    @Override
    public void onClick(View v) {
        if (!activity.isReplay) {
            activity.isReplay = true;
            if (activity.currentAnswerKey.equals("A")) {
                activity.rightImage1.setVisibility(View.VISIBLE);
                activity.onCorrectAnswer();
            } else {
                activity.errorImage1.setVisibility(View.VISIBLE);
                com.zxing.view.a.a(activity, 100L);
                activity.onWrongAnswer();
            }
        }
    }

}
