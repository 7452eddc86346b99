/*
 * Click handler that closes the today schedule screen by finishing TodayScheduleListActivity.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

class TodayScheduleCloseListener implements View.OnClickListener {
    final TodayScheduleListActivity activity;

    TodayScheduleCloseListener(TodayScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
