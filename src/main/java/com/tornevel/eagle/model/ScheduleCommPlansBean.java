/*
 * Wraps a list of public plan groups with a success flag as one response object. toString relies
 * on ArrayList's own toString, which calls each SchedulePlanGroupBean's toString in turn.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 公共计划列表
 */
public class ScheduleCommPlansBean {

	private boolean success;
	private ArrayList<SchedulePlanGroupBean> commplans;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public ArrayList<SchedulePlanGroupBean> getCommplans() {
		return commplans;
	}

	public void setCommplans(ArrayList<SchedulePlanGroupBean> commplans) {
		this.commplans = commplans;
	}

	@Override
	public String toString() {
		return "[success:" + success + ",commplans:" + commplans + "]";
	}

}
