/*
 * Wraps a response of schedule plans: a success flag, a plantime string and the SchedulePlanBean
 * list, which stays null until setPlans is called.
 */
package com.tornevel.base.model;

import java.util.List;

public class SchedulePlanListBean {
	private boolean success;
	private String plantime;
	private List<SchedulePlanBean> plans;
	
	
	public String getPlantime() {
		return plantime;
	}
	public void setPlantime(String plantime) {
		this.plantime = plantime;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public List<SchedulePlanBean> getPlans() {
		return plans;
	}
	public void setPlans(List<SchedulePlanBean> plans) {
		this.plans = plans;
	}
}
