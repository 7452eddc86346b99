/*
 * Handles the plan button shown when a row is swiped open: it looks up that row's plan in the
 * database by planId and opens ResetScheduleActivity with the record's database id. The row index
 * is fixed when SwipeItemListener creates the listener, so at click time it indexes whatever
 * todayPlans list the activity then holds.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.model.ScheduleTodayPlanBean;
import com.tornevel.eagle.util.Logger;
import com.lidroid.xutils.exception.DbException;

class PlanButtonClickListener implements View.OnClickListener {
    private final int position;
    final SwipeItemListener parent;

    PlanButtonClickListener(SwipeItemListener swipeItemListener, int i) {
        this.parent = swipeItemListener;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        Log.e(TodayScheduleListActivity.TAG, "item :" + position + " planBtn clicked!");
        ScheduleTodayPlanBean scheduleTodayPlanBean = parent.activity.todayPlans
                .getPlans().get(position);
        Bundle bundle = new Bundle();
        ScheduleDbHelper scheduleDbHelper = ScheduleDbHelper.getInstance(parent.activity);
        try {
            // When no database record has this planId, or the lookup throws, no screen is opened.
            SchedulePlanBeanForDB planForDB = scheduleDbHelper
                    .findSchedulePlanByPlanId(scheduleTodayPlanBean
                            .getPlanId());
            if (planForDB != null) {
                bundle.putInt("", planForDB.id);
                parent.activity.openActivityWithExtras(ResetScheduleActivity.class,
                        bundle);
            }
        } catch (DbException e) {
            Logger.log(TodayScheduleListActivity.TAG, "get schedule info to DB error!");
            e.printStackTrace();
        }
        // The slide flag is cleared whatever the lookup gave, so the row stops counting as slided
        // on the next redraw.
        parent.activity.todayPlans.getPlans().get(position).setSlided(false);
    }
}
