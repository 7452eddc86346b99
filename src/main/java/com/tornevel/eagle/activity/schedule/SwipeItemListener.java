/*
 * Reacts to a swipe state reported by the list: a row swiped open is marked slided and its plan
 * button gets a PlanButtonClickListener for that row index, any other change clears the mark, and
 * the adapter then redraws.
 */
package com.tornevel.eagle.activity.schedule;

import android.util.Log;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.view.ItemShowStatusListener;

class SwipeItemListener implements ItemShowStatusListener {
    final TodayScheduleListActivity activity;

    SwipeItemListener(TodayScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemShowStatusChanged(View view, boolean swipeOpen, int i) {
        Log.e(TodayScheduleListActivity.TAG, "item: position=" + i + " is swipe open =" + swipeOpen);
        activity.todayPlans.getPlans().get(i).setSlided(true);
        if (swipeOpen && activity.todayPlans.getPlans().get(i).isSlided()) {
            activity.todayPlans.getPlans().get(i).setSlided(true);
            // A new listener is bound on every open swipe, replacing the one from the previous
            // swipe.
            view.findViewById(R.id.planBtn).setOnClickListener(
                    new PlanButtonClickListener(this, i));
        } else {
            activity.todayPlans.getPlans().get(i).setSlided(false);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
