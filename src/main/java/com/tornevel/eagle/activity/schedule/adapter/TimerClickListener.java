/*
 * Click handler for a plan row's timer button. It collapses the row in the model and opens
 * ScheduleRecordAndTimingActivity with the same plan extras as the record button.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.activity.schedule.ScheduleRecordAndTimingActivity;
import com.tornevel.eagle.activity.schedule.TodayScheduleListActivity;

class TimerClickListener implements View.OnClickListener {
	final ChosenPlanAdapter adapter;
	private final int position;

	TimerClickListener(ChosenPlanAdapter chosenPlanAdapter, int position) {
		adapter = chosenPlanAdapter;
		this.position = position;
	}

	public void onClick(View v) {
		
		// Collapsing the row first means it renders closed the next time the adapter draws it.
		adapter.plans.getPlans().get(position).setOpened(false);
		Bundle bundle = new Bundle();
		bundle.putString("planId", adapter.plans.getPlans().get(position).getPlanId());
		bundle.putString("planName", adapter.plans.getPlans().get(position).getPlanName());
		bundle.putString("OrderType", adapter.plans.getPlans().get(position).getOrderType());
		bundle.putString("taskId", adapter.plans.getPlans().get(position).getTaskId());
		bundle.putString("taskDesc", adapter.plans.getPlans().get(position).getTaskDesc());
		bundle.putString("achId", adapter.plans.getPlans().get(position).getAchId());
		// The "type" extra set to "timer" is what distinguishes this launch from the record
		// button's launch of the same activity.
		bundle.putString("type", "timer");
		((TodayScheduleListActivity) adapter.context).openActivityWithExtras(ScheduleRecordAndTimingActivity.class, bundle);
	}

}
