/*
 * Turns the all-plans JSON reply into activity.allPlans, saves it to the database, records its
 * plantime through SchedulePrefs, then reports "all" to markListProcessDone, which closes the
 * loading dialog once today's reply has also reported.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.SchedulePlanListBean;
import com.tornevel.eagle.net.JsonCallback;
import com.google.gson.Gson;

class AllPlansCallback extends JsonCallback {
    final TodayScheduleListActivity activity;

    AllPlansCallback(TodayScheduleListActivity todayScheduleListActivity) {
        this.activity = todayScheduleListActivity;
    }

    @Override
    public void onSuccess(String s) {
        Gson gson = new Gson();
        activity.allPlans = gson.fromJson(s, SchedulePlanListBean.class);
        activity.saveAllPlansToDb(activity.allPlans);
        SchedulePrefs.setRefreshTime(activity.allPlans.getPlantime());
        activity.markListProcessDone("all");
    }
}
