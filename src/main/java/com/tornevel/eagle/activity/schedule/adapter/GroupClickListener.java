/*
 * Click handler on a plan-group row frame: it logs the tap under the adapter's tag and passes the
 * row position it was built with to the adapter's ItemClickListener, if one is set.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.View;

import com.tornevel.eagle.util.Logger;

class GroupClickListener implements View.OnClickListener {

	final SchedulePlanGroupAdapter adapter;
	private final int position;

    GroupClickListener(SchedulePlanGroupAdapter schedulePlanGroupAdapter, int pos) {
		this.adapter = schedulePlanGroupAdapter;
		position = pos;
    }

    @Override
    public void onClick(View v) {
        Logger.log(SchedulePlanGroupAdapter.TAG, "clicked btn");
        if (adapter.listener != null) {
        	adapter.listener.onItemClick(position);
        }
    }

}
