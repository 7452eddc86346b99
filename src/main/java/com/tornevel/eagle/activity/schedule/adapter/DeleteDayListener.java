/*
 * Removes the day at its bound position from a SelectedDayAdapter's list, then tells the adapter
 * to redraw.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.View;

class DeleteDayListener implements View.OnClickListener {
	final SelectedDayAdapter adapter;
	private final int position;

	DeleteDayListener(SelectedDayAdapter selectedDayAdapter, int position) {
		adapter = selectedDayAdapter;
		this.position = position;
	}

	public void onClick(View v) {

		adapter.days.remove(position);
		adapter.notifyDataSetChanged();
	}

}
