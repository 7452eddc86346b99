/*
 * Has getters only. With no setters here, the booleans read false and the strings null unless the
 * fields are filled from outside, such as by reflection.
 */
package com.tornevel.eagle.model;

/**
 * Answer to adding, changing or resetting a plan.
 */
public class ScheduleAddResponseBean {
	private boolean success;
	private String planId;
	private boolean needRefresh;
	private String plantime;

	public boolean isSuccess() {
		return success;
	}

	public String getPlanId() {
		return planId;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public String getPlantime() {
		return plantime;
	}
}
