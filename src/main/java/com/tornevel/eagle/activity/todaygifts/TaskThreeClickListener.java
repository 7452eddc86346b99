/*
 * Task tile listener: once listBean has loaded, it takes the taskType of taskDatas entry 3 and
 * passes it to the activity's handleTaskClick.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.view.View;

class TaskThreeClickListener implements View.OnClickListener {
    final TodayGiftsActivity activity;

    TaskThreeClickListener(TodayGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.listBean == null) {
            return;
        }
        int taskType = activity.listBean.taskDatas.get(3).taskType;
        activity.handleTaskClick(taskType);
    }
}
