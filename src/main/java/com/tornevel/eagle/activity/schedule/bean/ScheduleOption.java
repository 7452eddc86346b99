/*
 * Mutable holder pairing a display label with a code and a selected flag; values are stored
 * exactly as given, and selected starts out false.
 */
package com.tornevel.eagle.activity.schedule.bean;

public class ScheduleOption {
	private String label;
	private String code;
	private boolean selected;
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
