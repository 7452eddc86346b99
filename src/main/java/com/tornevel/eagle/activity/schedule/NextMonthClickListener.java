/*
 * Next month button of the calendar; it hands the clicked view to nextMonth.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

// 日历界面中点击"下一月"按钮的监听器
class NextMonthClickListener implements View.OnClickListener {
	final ScheduleCalendarActivity_ activity;

	NextMonthClickListener(ScheduleCalendarActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nextMonth(v);
	}
}
