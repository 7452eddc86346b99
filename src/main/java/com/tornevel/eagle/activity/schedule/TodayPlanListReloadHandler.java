/*
 * Handles a reload of the today list. It parses the reply into activity.todayPlans, stores it with
 * saveOtherPlans rather than saveTodayPlans, sets the refresh time, redraws the list and marks the
 * today part loaded.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.google.gson.Gson;

class TodayPlanListReloadHandler extends DefaultResponseCallback {
    final TodayScheduleListActivity activity;

    TodayPlanListReloadHandler(TodayScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccessData(String data) {
        Gson gson = new Gson();
        activity.todayPlans = gson.fromJson(
                data, ScheduleTodayPlanListBean.class);
        activity.saveOtherPlans(activity.todayPlans);
        SchedulePrefs.setRefreshTime(activity.todayPlans.getPlantime());
        activity.refreshListContent();
        activity.markLoaded("today");
    }

    @Override
    public void onNoNetwork() {
        // Shows the load error view, then defers to the default no-network handling.
        activity.showLoadError();
        super.onNoNetwork();
    }
}
