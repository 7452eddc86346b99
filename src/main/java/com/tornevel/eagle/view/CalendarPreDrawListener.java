/*
 * Before each draw, stores the measured width in dayCount. While columnWidth is still -1, it
 * splits that width into seven equal columns plus a leftover, then refreshes the adapter.
 */
package com.tornevel.eagle.view;

import android.view.ViewTreeObserver;

/**
 * @description 根据控件宽度计算日历列宽
 */
class CalendarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final EagleCalendarView calendarView;

	CalendarPreDrawListener(EagleCalendarView calendarView) {
		this.calendarView = calendarView;
	}

	@Override
	public boolean onPreDraw() {
		calendarView.dayCount = calendarView.getMeasuredWidth();
		if (calendarView.columnWidth == -1) {
			calendarView.columnWidth = calendarView.dayCount / 7;
			// Example: a width of 1000 gives columnWidth 142 and extraWidthColumns 1000 - 994 = 6
			// spare pixels.
			calendarView.extraWidthColumns = Math.abs(calendarView.dayCount - (calendarView.columnWidth * 7));
			calendarView.adapter.notifyDataSetChanged();
		}
		return true;
	}
}
