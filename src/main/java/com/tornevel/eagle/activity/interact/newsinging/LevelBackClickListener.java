/*
 * Handles the back button on the level screen: it reports a control code for the current level and
 * closes the screen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

/** Click listener for the back button on the level screen. */
class LevelBackClickListener implements View.OnClickListener {
    final NewleveActivity activity;

    LevelBackClickListener(NewleveActivity newleveActivity) {
        activity = newleveActivity;
    }

    @Override
    public void onClick(View v) {

        // Level indexes 0, 1 and 2 each report their own code. Any other index reports nothing,
        // but the screen still finishes.
        if (activity.levelIndex == 0) {
            LogUtils.reportControl(activity, "klj271xsdd1g-01bk");
        }
        if (activity.levelIndex == 1) {
            LogUtils.reportControl(activity, "klj271xsdd2g-01bk");
        }
        if (activity.levelIndex == 2) {
            LogUtils.reportControl(activity, "klj271xsdd3g-01bk");
        }
        activity.finish();

    }

}
