/*
 * Flips the enabled flag of the tapped week slot in the adapter's list, then calls
 * notifyDataSetChanged so that getView redraws the button with the image for the new state.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.View;

class WeekClickListener implements View.OnClickListener {

	final WeekSelectorAdapter adapter;
	private final int position;

    WeekClickListener(WeekSelectorAdapter weekSelectorAdapter, int pos) {
		this.adapter = weekSelectorAdapter;
		position = pos;
    }

    @Override
    public void onClick(View v) {
    	if(adapter.weeks.get(position).isEnabled()) {
    		adapter.weeks.get(position).setEnabled(false);
    	}
    	else {
    		adapter.weeks.get(position).setEnabled(true);
    	}
    	
    	adapter.notifyDataSetChanged();
    }

}
