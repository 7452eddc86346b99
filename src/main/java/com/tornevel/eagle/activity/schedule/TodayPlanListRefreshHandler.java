/*
 * Handles a refresh of today's plans: the reply replaces activity.todayPlans and is saved through
 * saveTodayPlans. Its plan time becomes the refresh time, and the list is redrawn.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class TodayPlanListRefreshHandler extends StringCallback {
    final TodayScheduleListActivity activity;

    TodayPlanListRefreshHandler(TodayScheduleListActivity activity, DialogMessageCallback dialogMessageCallback) {
        super(dialogMessageCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String jsonStr) {
        Gson gson = new Gson();
        activity.todayPlans = gson.fromJson(
                jsonStr,
                ScheduleTodayPlanListBean.class);
        activity.saveTodayPlans(activity.todayPlans);
        SchedulePrefs.setRefreshTime(activity.todayPlans.getPlantime());
        activity.refreshListContent();
    }

    @Override
    public void onNoNetwork() {
        activity.showLoadError();
        // Unlike the load handlers, this one makes no markLoaded call on success. With no network,
        // the error view is shown before the parent's handling runs.
        super.onNoNetwork();
    }

}
