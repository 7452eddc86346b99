/*
 * Row tap handler for the today schedule list. It collapses every other row and clears all swipe
 * states. If the tapped plan is not done, the row toggles open or closed; a done plan opens
 * AchievementActivity instead. The adapter is then refreshed.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.model.ScheduleTodayPlanBean;
import com.tornevel.eagle.util.LogUtils;

class TodayPlanItemClickListener implements AdapterView.OnItemClickListener {
    final TodayScheduleListActivity activity;

    TodayPlanItemClickListener(TodayScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        LogUtils.logError(TodayScheduleListActivity.TAG, "onItemClick()");
        int i = 0;
        for (ScheduleTodayPlanBean bean : activity.todayPlans.getPlans()) {
            // i tracks the loop index. With three plans and position 1, beans 0 and 2 are closed
            // while bean 1 keeps its open state for the toggle below.
            if (position != i++) {
                bean.setOpened(false);
            }
            bean.setSlided(false);
        }
        if (!activity.todayPlans.getPlans().get(position).isHasDone()) {
            if (!activity.todayPlans.getPlans().get(position).isOpened()) {
                activity.todayPlans.getPlans().get(position).setOpened(true);
            } else {
                activity.todayPlans.getPlans().get(position).setOpened(false);
            }

        } else {
            Bundle bundle = new Bundle();

            bundle.putBoolean("isUserDefined", activity.todayPlans.getPlans().get(position).isUserDefined());
            bundle.putString("planId", activity.todayPlans.getPlans().get(position).getPlanId());
            bundle.putString("planName", activity.todayPlans.getPlans().get(position).getPlanName());

            activity.jumpActivityWithBundle(AchievementActivity.class, bundle);
        }
        activity.adapter.notifyDataSetChanged();
        // Tapping the last row selects it in the list, which scrolls it into view after it
        // expands.
        if (position == activity.todayPlans.getPlans().size() - 1)
            activity.listView.setSelection(position);
    }
}
