/*
 * Changes the selected state of one cell in EagleCalendarView's day grid. It keeps three things in
 * step: the cell's selected flag, the view's selectedDateSet, and the selected or unselected
 * notifications. When that is done it redraws the grid. In multi-select mode each day toggles on
 * its own. Otherwise, choosing a new day first clears the day that was selected before.
 */
package com.tornevel.eagle.view;

import android.view.View;

/**
 * @description 日期单元格点击，切换选中状态
 */
class CalendarDayClickListener implements View.OnClickListener {
	final EagleCalendarView.CalendarAdapter adapter;
	private final int position;

	CalendarDayClickListener(EagleCalendarView.CalendarAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Header cells and cells not marked selectable ignore taps, and nothing is redrawn for
		// them.
		if (!adapter.calendarView.days.get(position).header) {
			if (adapter.calendarView.days.get(position).selectable) {
				if (adapter.calendarView.multiSelect) {
					if (adapter.calendarView.days.get(position).selected) {
						adapter.calendarView.days.get(position).selected = false;
						adapter.calendarView.selectedDateSet.remove(adapter.calendarView.days.get(position).date);
						adapter.calendarView.notifyDayUnselected(adapter.calendarView.days.get(position).date);
					} else {
						adapter.calendarView.days.get(position).selected = true;
						adapter.calendarView.selectedDateSet.add(adapter.calendarView.days.get(position).date);
						adapter.calendarView.notifyDaySelected(adapter.calendarView.days.get(position).date);
					}
				} else {
					if (!adapter.calendarView.days.get(position).selected) {
						// The loop stops at the first selected cell it finds. This branch clears
						// the set and adds one date, so in this mode it leaves a single selection.
						for (EagleCalendarView.DayCell previous : adapter.calendarView.days) {
							if (previous.selected) {
								previous.selected = false;
								adapter.calendarView.notifyDayUnselected(previous.date);
								break;
							}
						}
						adapter.calendarView.days.get(position).selected = true;
						// Clearing before adding leaves the set holding only the newly chosen
						// date.
						adapter.calendarView.selectedDateSet.clear();
						adapter.calendarView.selectedDateSet.add(adapter.calendarView.days.get(position).date);
						adapter.calendarView.notifyDaySelected(adapter.calendarView.days.get(position).date);
					} else {
						// Tapping the day that is already selected in single-select mode deselects
						// it, leaving no day selected.
						adapter.calendarView.days.get(position).selected = false;
						adapter.calendarView.selectedDateSet.remove(adapter.calendarView.days.get(position).date);
						adapter.calendarView.notifyDayUnselected(adapter.calendarView.days.get(position).date);
					}
				}
				// Runs after every selectable tap so the adapter rebinds the cells with their new
				// selected flags.
				adapter.notifyDataSetChanged();
			}
		}
	}
}
