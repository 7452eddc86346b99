/*
 * Swipe handler for the today schedule list that records each row's open state in the plan bean at
 * the same position.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.view.SwipeActionListener;
import com.tornevel.eagle.model.ScheduleTodayPlanBean;
import com.tornevel.eagle.util.LogUtils;

class PlanSwipeListener implements SwipeActionListener {
    final TodayScheduleListActivity activity;

    PlanSwipeListener(TodayScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSwiped(View itemView, boolean isSwipeOpen, int position) {

        LogUtils.logError(TodayScheduleListActivity.TAG, "item: position=" + position + " is swipe open =" + isSwipeOpen);

        activity.todayPlans.getPlans().get(position).setSlided(isSwipeOpen);
        if (activity.todayPlans.getPlans().get(position).isSlided()) {
            // An open row gets a fresh click listener on its planBtn, bound to this position, so
            // the button acts on the swiped plan. A new listener is attached on every open swipe.
            itemView.findViewById(R.id.planBtn).setOnClickListener(new PlanButtonClickListener(new SwipeItemListener(activity), position));
        } else {
            activity.todayPlans.getPlans().get(position).setSlided(false);
        }
    }
}
