/*
 * Handles the today-only refresh with the same parsing, saving, refresh-time record and display as
 * TodayPlansCallback, but it never calls markListProcessDone, since no loading dialog is open on
 * that path. The activity doubles as the DialogCallback handed to BaseJsonCallback.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

class TodayPlansFallbackCallback extends BaseJsonCallback {
    final TodayScheduleListActivity activity;

    TodayPlansFallbackCallback(TodayScheduleListActivity todayScheduleListActivity, DialogCallback dialogCallback) {
        super(dialogCallback);
        this.activity = todayScheduleListActivity;
    }

    @Override
    public void onSuccess(String s) {
        Gson gson = new Gson();
        activity.todayPlans = gson.fromJson(s,
                ScheduleTodayPlanListBean.class);
        activity.saveTodayPlansToDb(activity.todayPlans);
        SchedulePrefs.setRefreshTime(activity.todayPlans.getPlantime());
        activity.showContent("volleyPost success");
    }
}
