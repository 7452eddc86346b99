/*
 * Click handler for a plan row's achievement button. It collapses the row in the model, copies
 * that plan's identifiers and task fields into a Bundle, and asks the hosting
 * TodayScheduleListActivity to open AchievementActivity with them.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.activity.schedule.AchievementActivity;
import com.tornevel.eagle.activity.schedule.TodayScheduleListActivity;

class AchievementClickListener implements View.OnClickListener {
	final ChosenPlanAdapter adapter;
	private final int position;

	AchievementClickListener(ChosenPlanAdapter chosenPlanAdapter, int position) {
		adapter = chosenPlanAdapter;
		this.position = position;
	}

	/**
	 * The plan is looked up by the stored position at click time, so after setPlanList it reads
	 * from the new list. The adapter's context must be a TodayScheduleListActivity or the cast
	 * below fails.
	 */
	public void onClick(View v) {
		adapter.plans.getPlans().get(position).setOpened(false);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isUserDefined", adapter.plans.getPlans().get(position).isUserDefined());
		bundle.putString("planId",adapter.plans.getPlans().get(position).getPlanId());
		bundle.putString("planName",adapter.plans.getPlans().get(position).getPlanName());
		bundle.putString("OrderType",adapter.plans.getPlans().get(position).getOrderType());
		bundle.putString("taskId",adapter.plans.getPlans().get(position).getTaskId());
		bundle.putString("taskDesc",adapter.plans.getPlans().get(position).getTaskDesc());
		((TodayScheduleListActivity) adapter.context).openActivityWithExtras(AchievementActivity.class, bundle);
	}

}
