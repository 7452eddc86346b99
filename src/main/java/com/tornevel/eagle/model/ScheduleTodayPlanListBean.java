/*
 * The answer for today's plans: a success flag, the plan time and the ScheduleTodayPlanBean items.
 * getPlans hands out the stored list itself, so a caller that changes that list changes this bean
 * too.
 */
package com.tornevel.eagle.model;

import java.util.List;

/**
 * Same shape as SchedulePlanListBean but holds ScheduleTodayPlanBean items; plans stays null until
 * set.
 */
public class ScheduleTodayPlanListBean {
	private boolean success;
	private String plantime;
	private List<ScheduleTodayPlanBean> plans;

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

	public List<ScheduleTodayPlanBean> getPlans() {
		return plans;
	}

	public void setPlans(List<ScheduleTodayPlanBean> plans) {
		this.plans = plans;
	}

}
