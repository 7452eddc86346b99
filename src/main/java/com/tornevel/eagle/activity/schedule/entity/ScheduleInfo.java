/*
 * Plain holder for a schedule's name, remark and a selected flag, each with a getter and setter;
 * it contains no logic.
 */
package com.tornevel.eagle.activity.schedule.entity;

public class ScheduleInfo {

	private String name;
	private String remark;
	private boolean selected;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
