/*
 * Click listener that opens the TodayGiftsList screen and then reports a control event; the report
 * runs after startActivity has queued the launch.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.fragment.interact.TodayGiftsList;
import com.tornevel.eagle.util.LogUtils;

class MyGiftsClickListener implements View.OnClickListener {
    final TodayGiftsActivity activity;

    MyGiftsClickListener(TodayGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, TodayGiftsList.class);
        activity.startActivity(intent);

        LogUtils.reportControl(activity, "klj-241-jrlb-0-icon-t-my");
    }
}
