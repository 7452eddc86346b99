/*
 * Declares a single no-argument callback that implementers provide for schedule ticks.
 */
package com.tornevel.eagle.activity.schedule.receiver;

public interface ScheduleTickListener {
	/**分钟变化时执行*/
	void onTick();
}
