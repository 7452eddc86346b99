/*
 * Item click handler for the common schedule list. It copies the tapped plan's name and id into a
 * bundle, opens CreateScheduleActivity with it and closes the list.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.model.SchedulePlanDetailBean;

class CommonScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final CommonScheduleListActivity activity;

    CommonScheduleItemClickListener(CommonScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
                            int pos, long arg3) {
        SchedulePlanDetailBean planDetailBean = activity.planDetails
                .get(pos);
        Bundle bundle = new Bundle();
        bundle.putString("planName", planDetailBean.getPlanName());
        // The id is sent in string form under refPlanTmpId. The position indexes
        // activity.planDetails directly, so that list must follow the adapter's order.
        bundle.putString("refPlanTmpId", String.valueOf(planDetailBean.getId()));
        activity.jumpWithExtras(CreateScheduleActivity.class,
                bundle);
        activity.finish();
    }
}
