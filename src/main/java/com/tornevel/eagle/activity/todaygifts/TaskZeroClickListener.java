package com.tornevel.eagle.activity.todaygifts;

import android.view.View;

class TaskZeroClickListener implements View.OnClickListener {
    final TodayGiftsActivity activity;

    TaskZeroClickListener(TodayGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int taskType = activity.giftsBean.taskDatas.get(0).taskType;
        activity.startTask(taskType);
    }
}
