/*
 * Deletes the day at its stored index. notifyDataSetChanged then rebinds the rows, so the rows
 * after it, whose indices each drop by one, get updated listeners.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.View;

class SelectedDayRemoveListener implements View.OnClickListener {

	final SelectedDayAdapter adapter;
	private final int position;

	SelectedDayRemoveListener(SelectedDayAdapter selectedDayAdapter, int pos) {
		this.adapter = selectedDayAdapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		adapter.days.remove(position);
		adapter.notifyDataSetChanged();
	}

}
