/*
 * Callback that TodayScheduleAlarmService hands to ScheduleTimeTickReceiver, so its reminder check
 * runs on each time tick.
 */
package com.tornevel.eagle.activity.schedule.receiver;

public interface OnTimeTickListener {
	void onTimeTick();
}
