/*
 * Holds one stored plan detail row: the plan name, whether it is user defined, the template it
 * refers to, a weekday id or date, the child ids as one string, its type and its remind time.
 * Every field except id is public and also has a getter and setter, so both paths read the same
 * value. toString lists all fields except id.
 */
package com.tornevel.base.model;

public class SchedulePlanDetailDBBean {
	
	/**
	 * The only private field; it is reachable only through getId and setId and stays 0 until set.
	 */
	private int id;
	public String planId;
	/**
	 * 计划名称
	 */
	public String planName;
	public boolean isUserDefine;
	public String refPlanTmpId;
	public String weekDayId;
	public String date;
	/**
	 * Holds all child ids in one string rather than a list; nothing in this class splits it.
	 */
	public String childIds;
	public String type;
	public String remindTime;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPlanId() {
		return planId;
	}
	public void setPlanId(String planId) {
		this.planId = planId;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public boolean isUserDefine() {
		return isUserDefine;
	}
	public void setUserDefine(boolean isUserDefine) {
		this.isUserDefine = isUserDefine;
	}
	public String getRefPlanTmpId() {
		return refPlanTmpId;
	}
	public void setRefPlanTmpId(String refPlanTmpId) {
		this.refPlanTmpId = refPlanTmpId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getChildIds() {
		return childIds;
	}
	public void setChildIds(String childIds) {
		this.childIds = childIds;
	}
	public String getRemindTime() {
		return remindTime;
	}
	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}
	public String getWeekDayId() {
		return weekDayId;
	}
	public void setWeekDayId(String weekDayId) {
		this.weekDayId = weekDayId;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Null fields print as the text null, as in [planId=null,...].
		builder.append("[").append("planId=").append(planId).append(",")
				.append("planName=").append(planName).append(",")
				.append("isUserDefine=").append(isUserDefine).append(",")
				.append("refPlanTmpId=").append(refPlanTmpId).append(",")
				.append("weekDayId=").append(weekDayId).append(",")
				.append("date=").append(date).append(",")
				.append("childIds=").append(childIds).append(",")
				.append("type=").append(type).append(",")
				.append("remindTime=").append(remindTime).append("]");
		
		return builder.toString();
	}
	
	
}
