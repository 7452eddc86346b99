/*
 * Handles the full plan list load for the today schedule screen. It parses the list into
 * activity.allPlans, persists it, stores its plan time as the refresh time and reports the all
 * part as loaded.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.SchedulePlanListBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.google.gson.Gson;

class SchedulePlanListResponseHandler extends DefaultResponseCallback {
    final TodayScheduleListActivity activity;

    SchedulePlanListResponseHandler(TodayScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccessData(String data) {
        Gson gson = new Gson();
        activity.allPlans = gson.fromJson(data,
                SchedulePlanListBean.class);
        activity.saveAllPlans(activity.allPlans);
        SchedulePrefs.setRefreshTime(activity.allPlans.getPlantime());
        activity.markLoaded("all");
    }

    @Override
    public void onNoNetwork() {
        // The load error view is shown before the default no-network handling runs.
        activity.showLoadError();
        super.onNoNetwork();
    }
}
