/*
 * Toggles a calendar day's selected flag when it is clicked and mirrors the change into the view's
 * dateSet, firing the selected or unselected callback, then refreshes the adapter. In multi-select
 * mode each day toggles on its own. In single-select mode the first other selected day is cleared
 * before the new one is selected.
 */
package com.tornevel.base.view;

import android.view.View;

/**
 * 日期点击监听器
 */
class DayClickListener implements View.OnClickListener {

	final EagleCalendarView.CalendarAdapter parent;

	private final int position;

	DayClickListener(EagleCalendarView.CalendarAdapter calendarAdapter, int pPosition) {
		parent = calendarAdapter;
		position = pPosition;
	}

	// 日期点击监听器
	@Override
	public void onClick(View v) {
		// 标题项或不可选的日期不响应点击
		if (parent.calendarView.days.get(position).header || !parent.calendarView.days.get(position).selectable) {
			return;
		} else {
			// Header and non-selectable days return early, so neither state nor callbacks change
			// for them.
			if (parent.calendarView.multiSelect) {
				// 如果是多选模式
				if (!parent.calendarView.days.get(position).selected) {
					// 如果是多选模式，而且本次选中
					parent.calendarView.days.get(position).selected = true;
					parent.calendarView.dateSet.add(parent.calendarView.days.get(position).date);
					parent.calendarView.callOnDaySelected2(parent.calendarView.days.get(position).date);
				} else {
					// 如果是多选模式，而且之前就是选中的
					parent.calendarView.days.get(position).selected = false;
					parent.calendarView.dateSet.remove(parent.calendarView.days.get(position).date);
					parent.calendarView.callOnDayUnselected2(parent.calendarView.days.get(position).date);
				}
			} else {
				// 如果是单选模式
				if (!parent.calendarView.days.get(position).selected) {
					// 如果是单选模式，而且本次选中
					// 将其他选中的取消选中状态
					for (EagleCalendarView.DayItem day : parent.calendarView.days) {
						// The loop stops at the first selected day, so only one unselected
						// callback fires per click.
						if (day.selected) {
							day.selected = false;
							parent.calendarView.callOnDayUnselected2(day.date);
							break;
						}
					}
					parent.calendarView.days.get(position).selected = true;
					// dateSet is emptied before the add, so after this branch it holds only the
					// new date.
					parent.calendarView.dateSet.clear();
					parent.calendarView.dateSet.add(parent.calendarView.days.get(position).date);
					parent.calendarView.callOnDaySelected2(parent.calendarView.days.get(position).date);
				} else {
					// 如果是单选模式，而且之前就是选中的
					parent.calendarView.days.get(position).selected = false;
					parent.calendarView.dateSet.remove(parent.calendarView.days.get(position).date);
					parent.calendarView.callOnDayUnselected2(parent.calendarView.days.get(position).date);
				}
			}

			// Redraws so the cells reflect the changed selected flags.
			parent.notifyDataSetChanged();

		}
	}

}
