/*
 * Holds one time slot: a title, a display time string, an enabled flag and a start and end hour.
 * Everything is set in the constructor, and only enabled can change afterwards.
 */
package com.tornevel.eagle.activity.schedule.entity;

public class ScheduleTimeSlot {

	private String title;
	private String time;
	private boolean enabled;

	private int startHour;
	private int endHour;
	
	public int getStartHour() {
		return startHour;
	}

	public int getEndHour() {
		return endHour;
	}

	public ScheduleTimeSlot(String title, String time, boolean isEnabled,
			int startH, int endH) {
		this.title = title;
		this.time = time;
		this.enabled = isEnabled;

		startHour = startH;
		endHour = endH;
	}

	public String getTime() {
		return time;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
