/*
 * Stores a schedule plan in flat, storable form. The list fields of SchedulePlanBean arrive here
 * as comma-joined strings, filled in by SchedulePlanBean.convertToSchedulePlanBeanForDB. That copy
 * never touches the public id field, so id keeps whatever value the caller assigns and starts at
 * 0. toString renders every field, id included, on one line for logging.
 */
package com.tornevel.base.model;

public class SchedulePlanBeanForDB {
	/**
	 * Public and without accessors, unlike every other field here; it stays 0 until assigned.
	 */
	public int id;
	private String planId;
	private String planName;
	private String planType;
	private String remindTime;
	/**
	 * Comma-joined date entries, such as "1,15,28"; an empty source list gives "".
	 */
	private String byDateDays;
	/**
	 * Comma-joined weekday entries in the same format.
	 */
	private String byWeekDays;
	private boolean isUserDefined;
	private String refTmpId;
	/**
	 * Comma-joined child ids in the same format.
	 */
	private String childs;
	private boolean hasDone;
	/**
	 * These empty-string defaults match SchedulePlanBean, so a value that was never set reads as
	 * "" rather than null.
	 */
	private String orderType = "";
	private String taskId = "";
	private String taskDesc = "";

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskDesc() {
		return taskDesc;
	}

	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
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

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getRemindTime() {
		return remindTime;
	}

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}

	public String getByDateDays() {
		return byDateDays;
	}

	public void setByDateDays(String byDateDays) {
		this.byDateDays = byDateDays;
	}

	public String getByWeekDays() {
		return byWeekDays;
	}

	public void setByWeekDays(String byWeekDays) {
		this.byWeekDays = byWeekDays;
	}

	public boolean isUserDefined() {
		return isUserDefined;
	}

	public void setUserDefined(boolean isUserDefined) {
		this.isUserDefined = isUserDefined;
	}

	public String getRefTmpId() {
		return refTmpId;
	}

	public void setRefTmpId(String refTmpId) {
		this.refTmpId = refTmpId;
	}

	public String getChilds() {
		return childs;
	}

	public void setChilds(String childs) {
		this.childs = childs;
	}

	public boolean isHasDone() {
		return hasDone;
	}

	public void setHasDone(boolean hasDone) {
		this.hasDone = hasDone;
	}

	@Override
	public String toString() {
		// Produces a single line that starts SchedulePlanBeanForDB:[id:0,planId:...; null fields
		// print as the text null through StringBuilder.append.
		StringBuilder builder = new StringBuilder();
		builder.append(SchedulePlanBeanForDB.class.getSimpleName())
				.append(":[").append("id:").append(id).append(",planId:")
				.append(planId).append(",").append("planName:")
				.append(planName).append(",planType:").append(planType)
				.append(",remindTime:").append(remindTime).append(",")
				.append("byDateDays:").append(byDateDays).append(",byWeekDays:")
				.append(byWeekDays).append(",").append("isUserDefined:")
				.append(isUserDefined).append(",refTmpId:").append(refTmpId)
				.append(",").append("childs:").append(childs).append(",orderType").append(orderType)
				.append(",taskId").append(taskId).append(",taskDesc").append(taskDesc).append("]");
		return builder.toString();
	}
}
