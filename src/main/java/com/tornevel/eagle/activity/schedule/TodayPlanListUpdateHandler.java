/*
 * Handles an update of the displayed plans: the reply replaces activity.todayPlans and is saved
 * through saveOtherPlans. Its plan time is stored as the refresh time and the list is redrawn,
 * with no markLoaded call.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class TodayPlanListUpdateHandler extends StringCallback {
    final TodayScheduleListActivity activity;

    TodayPlanListUpdateHandler(TodayScheduleListActivity activity, DialogMessageCallback dialogMessageCallback) {
        super(dialogMessageCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String jsonStr) {
        Gson gson = new Gson();
        activity.todayPlans = gson.fromJson(
                jsonStr,
                ScheduleTodayPlanListBean.class);
        activity.saveOtherPlans(activity.todayPlans);
        SchedulePrefs.setRefreshTime(activity.todayPlans.getPlantime());
        activity.refreshListContent();
    }

    @Override
    public void onNoNetwork() {
        // The error view is shown first, and the inherited no-network handling then runs with it
        // in place.
        activity.showLoadError();
        super.onNoNetwork();
    }
}
