/*
 * Wraps a list of SchedulePlanBean entries with a success flag and a plantime string as one plan
 * list response. It only holds values.
 */
package com.tornevel.eagle.model;

import java.util.List;

/**
 * 计划列表
 * 
 */
public class SchedulePlanListBean
{
	private String plantime;
	private boolean success;
	private List<SchedulePlanBean> plans;
	
	public String getPlantime()
	{
		return plantime;
	}
	
	public void setPlantime(String plantime)
	{
		this.plantime = plantime;
	}
	
	public boolean isSuccess()
	{
		return success;
	}
	
	public void setSuccess(boolean success)
	{
		this.success = success;
	}
	
	public List<SchedulePlanBean> getPlans()
	{
		return plans;
	}
	
	public void setPlans(List<SchedulePlanBean> plans)
	{
		this.plans = plans;
	}
}
