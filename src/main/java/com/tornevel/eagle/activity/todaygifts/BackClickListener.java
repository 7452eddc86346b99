/*
 * Back-button listener for the gifts screen: it reports its control event first and then finishes
 * the activity it holds.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class BackClickListener implements View.OnClickListener {
    final TodayGiftsActivity activity;

    BackClickListener(TodayGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(activity, "klj-241-jrlb-0-icon-t-back1");
        activity.finish();
    }
}
