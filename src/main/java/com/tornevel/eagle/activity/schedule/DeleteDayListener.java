/*
 * Delete button on one row of the chosen days list. It removes the day at its position from
 * selectedDays, then removes that same value from pickedDays.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

// 设置日程时间页面中删除已选日期的监听器
class DeleteDayListener implements View.OnClickListener {
	final SetScheduleActivity.DayAdapter adapter;
	private final int position;

	DeleteDayListener(SetScheduleActivity.DayAdapter dayAdapter, int position) {
		adapter = dayAdapter;
		this.position = position;
	}

	public void onClick(View v) {
		// The day also leaves pickedDays, so the next return from the calendar does not bring it
		// back.
		adapter.activity.pickedDays.remove(adapter.activity.selectedDays.remove(position));
		// Refreshes the list so the later rows move up one place.
		adapter.notifyDataSetChanged();
	}

}
