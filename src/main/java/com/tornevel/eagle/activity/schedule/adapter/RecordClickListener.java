/*
 * Click handler for a plan row's record button. It collapses the row in the model, packs the
 * plan's identifiers, achievement id and task fields into a Bundle, and opens
 * ScheduleRecordAndTimingActivity through the hosting TodayScheduleListActivity.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.activity.schedule.ScheduleRecordAndTimingActivity;
import com.tornevel.eagle.activity.schedule.TodayScheduleListActivity;

class RecordClickListener implements View.OnClickListener {
	final ChosenPlanAdapter adapter;
	private final int position;

	RecordClickListener(ChosenPlanAdapter chosenPlanAdapter, int position) {
		adapter = chosenPlanAdapter;
		this.position = position;
	}

	/**
	 * Sends the same extras as the timer listener except for its "type" extra, and that is the
	 * only difference between the two launches.
	 */
	public void onClick(View v) {
		adapter.plans.getPlans().get(position).setOpened(false);
		Bundle bundle = new Bundle();
		bundle.putString("planId", adapter.plans.getPlans().get(position).getPlanId());
		bundle.putString("planName", adapter.plans.getPlans().get(position).getPlanName());
		bundle.putString("achId", adapter.plans.getPlans().get(position).getAchId());
		bundle.putString("OrderType", adapter.plans.getPlans().get(position).getOrderType());
		bundle.putString("taskId", adapter.plans.getPlans().get(position).getTaskId());
		bundle.putString("taskDesc", adapter.plans.getPlans().get(position).getTaskDesc());
		((TodayScheduleListActivity) adapter.context).openActivityWithExtras(ScheduleRecordAndTimingActivity.class, bundle);
	}

}
