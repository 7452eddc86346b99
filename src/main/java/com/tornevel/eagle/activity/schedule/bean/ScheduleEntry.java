/*
 * Plain mutable holder for one schedule entry's title and time text plus two flags, checked and
 * enabled; setters store whatever they are given, null strings included, with no checks.
 */
package com.tornevel.eagle.activity.schedule.bean;

public class ScheduleEntry {
	private String title;
	private String time;
	private boolean checked;
	private boolean enabled;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
