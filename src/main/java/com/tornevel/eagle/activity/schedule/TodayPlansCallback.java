/*
 * Turns the today-plans JSON reply into activity.todayPlans, saves it, records its plantime, shows
 * the list or empty page and then reports "today" to markListProcessDone; the field is assigned
 * first because showContent reads it.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.JsonCallback;
import com.google.gson.Gson;

class TodayPlansCallback extends JsonCallback {
    final TodayScheduleListActivity activity;

    TodayPlansCallback(TodayScheduleListActivity todayScheduleListActivity) {
        this.activity = todayScheduleListActivity;
    }

    @Override
    public void onSuccess(String s) {
        Gson gson = new Gson();
        activity.todayPlans = gson.fromJson(s,
                ScheduleTodayPlanListBean.class);
        activity.saveTodayPlansToDb(activity.todayPlans);
        SchedulePrefs.setRefreshTime(activity.todayPlans.getPlantime());
        activity.showContent("volleyPost success today");
        activity.markListProcessDone("today");
    }
}
