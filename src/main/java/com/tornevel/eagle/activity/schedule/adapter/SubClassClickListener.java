/*
 * On a tap, puts the plan name and its id, turned into a string with String.valueOf, into a Bundle
 * under the keys planName and refPlanTmpId. It then passes CreateScheduleActivity and that bundle
 * to the adapter activity's jumpWithExtras.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.activity.schedule.CreateScheduleActivity;

class SubClassClickListener implements View.OnClickListener {

	final SubClassAdapter adapter;
	private final int position;

    SubClassClickListener(SubClassAdapter subClassAdapter, int pos) {
		this.adapter = subClassAdapter;
		position = pos;
    }

    @Override
    public void onClick(View v) {
            Bundle b = new Bundle();
            b.putString("planName", adapter.planList.get(position).getPlanName());
            b.putString("refPlanTmpId", String.valueOf(adapter.planList.get(position).getId()));
            adapter.activity.jumpWithExtras(CreateScheduleActivity.class, b);
    }

}
