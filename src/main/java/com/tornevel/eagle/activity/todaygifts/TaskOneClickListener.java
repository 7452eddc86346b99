/*
 * Task tile listener: once listBean has loaded, it takes the taskType of taskDatas entry 1 and
 * passes it to the activity's handleTaskClick.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.view.View;

class TaskOneClickListener implements View.OnClickListener {
    final TodayGiftsActivity activity;

    TaskOneClickListener(TodayGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.listBean == null) {
            return;
        }
        int taskType = activity.listBean.taskDatas.get(1).taskType;
        activity.handleTaskClick(taskType);
    }
}
