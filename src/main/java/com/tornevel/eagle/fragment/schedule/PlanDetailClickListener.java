/*
 * Turns a tap on a plan template into a new-schedule screen: CreateScheduleActivity gets the
 * template's name and its id, and the current activity finishes.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.activity.schedule.CommonScheduleTypeListActivity;
import com.tornevel.eagle.activity.schedule.CreateScheduleActivity;
import com.tornevel.eagle.model.SchedulePlanDetailBean;

class PlanDetailClickListener implements AdapterView.OnItemClickListener{
	
	final CommonScheduleTypeListFragment scheduleTypeFragment;
	
	PlanDetailClickListener(CommonScheduleTypeListFragment scheduleTypeFragment){
		this.scheduleTypeFragment = scheduleTypeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			
			// The position indexes detailBeans directly, so the adapter must list the same beans
			// in the same order.
			SchedulePlanDetailBean item = scheduleTypeFragment.detailBeans.get(position);
			Bundle extras = new Bundle();
			extras.putString("planName", item.getPlanName());
			// The id travels as a string, so an id of 42 arrives as "42".
			extras.putString("refPlanTmpId", String.valueOf(item.getId()));
			((CommonScheduleTypeListActivity) scheduleTypeFragment.getActivity()).jumpWithExtras(CreateScheduleActivity.class,extras);	
			scheduleTypeFragment.getActivity().finish();
	}

}
