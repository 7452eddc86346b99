/*
 * Starts answering only once: the first tap sets clicked, so repeated taps do nothing. Type "B"
 * shows panel B and calls startTypeB; any other type shows the default panel and calls
 * startDefault.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

/**
 * 开始答题
 */
class FreeQuestionsStartListener implements View.OnClickListener {

    final FreeQuestionsActivity activity;

    FreeQuestionsStartListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.clicked) {
            activity.clicked = true;
            if (activity.questionType.equals("B")) {
                activity.panelB.setVisibility(View.VISIBLE);
                activity.startTypeB();
            } else {
                activity.panelDefault.setVisibility(View.VISIBLE);
                com.zxing.view.a.a(activity, 100L);
                activity.startDefault();
            }
        }
    }
}
