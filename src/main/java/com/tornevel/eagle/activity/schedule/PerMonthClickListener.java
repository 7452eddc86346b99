/*
 * Previous month button of the calendar; it hands the clicked view to perMonth.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

// 日历界面中点击"上一月"按钮的监听器
class PerMonthClickListener implements View.OnClickListener {
	final ScheduleCalendarActivity_ activity;

	PerMonthClickListener(ScheduleCalendarActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.perMonth(v);
	}
}
