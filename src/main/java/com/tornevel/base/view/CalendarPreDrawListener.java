/*
 * Works out the calendar's seven-column cell width from its measured width just before drawing,
 * then refreshes the adapter so cells use it.
 */
package com.tornevel.base.view;

import android.view.ViewTreeObserver;

/**
 * 在绘制前计算宽度的监听器
 */
class CalendarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final EagleCalendarView calendar;

	CalendarPreDrawListener(EagleCalendarView eagleCalendarView) {
		calendar = eagleCalendarView;
	}

	@Override
	public boolean onPreDraw() {
		// For example, a width of 1082 gives a cellWidth of 154 and 4 leftover pixels (1082 -
		// 1078); the -1 check keeps this to the first pass, though extraCount is rewritten every
		// time.
		calendar.extraCount = calendar.getMeasuredWidth();
		// 仅在单元格宽度尚未计算时计算
		if (calendar.cellWidth == -1) {
			calendar.cellWidth = calendar.extraCount / 7;
			// 计算每行最右边多出的像素点数
			calendar.remainderColumns = Math.abs(calendar.extraCount - calendar.cellWidth * 7);
			calendar.adapter.notifyDataSetChanged();
		}
		return true;
	}

}
