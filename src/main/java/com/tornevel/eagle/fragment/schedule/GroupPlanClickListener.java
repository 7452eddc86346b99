/*
 * Handles a tap on a plan group: records the group's name as the default common schedule type,
 * redraws the plans, and opens CommonScheduleListActivity for that group before closing the
 * current activity.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.activity.schedule.CommonScheduleListActivity;
import com.tornevel.eagle.activity.schedule.CommonScheduleTypeListActivity;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.SchedulePlanGroupBean;

class GroupPlanClickListener implements AdapterView.OnItemClickListener{

	final CommonScheduleTypeListFragment scheduleTypeFragment;
	
	GroupPlanClickListener(CommonScheduleTypeListFragment scheduleTypeFragment){
		this.scheduleTypeFragment = scheduleTypeFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes groupBeans directly, so the list shown must be in the same order as
		// that field.
		SchedulePlanGroupBean item = scheduleTypeFragment.groupBeans.get(position);
		// Saved before the redraw below, so showPlans can place the default marker on this group.
		SchedulePrefs.setDefaultCommonScheduleType(item.getItemPlanName());
		//更新默认标签位置
		scheduleTypeFragment.showPlans();
		Bundle extras = new Bundle();
		extras.putInt("", item.getId());
		extras.putString("planName", item.getItemPlanName());
		((CommonScheduleTypeListActivity) scheduleTypeFragment.getActivity()).jumpWithExtras(CommonScheduleListActivity.class,extras);
		scheduleTypeFragment.getActivity().finish();
	}

}
