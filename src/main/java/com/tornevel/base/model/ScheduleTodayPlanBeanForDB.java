/*
 * Stores a today-list plan in flat form: its date, weekday and child-id lists are held as
 * comma-joined strings, and a creation date is added.
 * ScheduleTodayPlanBean.convertToScheduleTodayPlanBeanForDB fills it.
 * convertToScheduleTodayPlanBean here copies it back into a ScheduleTodayPlanBean the caller
 * supplies, splitting the strings on ','. The public id and creatTime have no counterpart in
 * ScheduleTodayPlanBean, so they are dropped on the way back.
 */
package com.tornevel.base.model;

import com.tornevel.base.util.ListUtil;

public class ScheduleTodayPlanBeanForDB {
	/**
	 * Public with no accessors; neither conversion reads or writes it, so it stays 0 unless
	 * assigned elsewhere.
	 */
	public int id;
	private String planId;
	private String planName;
	private String planType;
	/**
	 * Copied as-is in both directions, in whatever format the caller stored.
	 */
	private String days;
	private String remindTime;
	private boolean hasDone;
	//是否是用户自定义
	private boolean isUserDefined;
	// 是否已打开(是否已展开计划列表)
	private boolean isOpened;
	/**
	 * Saved view state for whether the entry was slid, copied in both directions.
	 */
	private boolean isSlided;
	private String achId;
	private String pic;
	// 日期计划
	private String byDateDays;
	// 星期计划
	private String byWeekDays;
	private String childs;
	//创建时间
	private String creatTime;
	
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

	public String getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getAchId() {
		return achId;
	}

	public void setAchId(String achId) {
		this.achId = achId;
	}

	public boolean isSlided() {
		return isSlided;
	}

	public void setSlided(boolean isSlided) {
		this.isSlided = isSlided;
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

	public String getChilds() {
		return childs;
	}

	public void setChilds(String childs) {
		this.childs = childs;
	}

	public boolean isOpened() {
		return isOpened;
	}

	public void setOpened(boolean isOpened) {
		this.isOpened = isOpened;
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

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getRemindTime() {
		return remindTime;
	}

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}

	public boolean isHasDone() {
		return hasDone;
	}

	public void setHasDone(boolean hasDone) {
		this.hasDone = hasDone;
	}

	public boolean isUserDefined() {
		return isUserDefined;
	}

	public void setUserDefined(boolean isUserDefined) {
		this.isUserDefined = isUserDefined;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * 讲存DB的Bean转为正常使用的Bean
	 * 
	 * @param planBeanForDB
	 *            正确使用之前的bean
	 * @param newBean
	 *            正常使用的bean,方便转换
	 */
	public static void convertToScheduleTodayPlanBean(
			final ScheduleTodayPlanBeanForDB planBeanForDB,
			final ScheduleTodayPlanBean newBean) {
		// The caller must supply newBean. With a null source or a null target the method returns
		// without doing anything, and it never creates a bean of its own.
		if(planBeanForDB != null){
			if(newBean != null){
				newBean.setAchId(planBeanForDB.getAchId());
				newBean.setDays(planBeanForDB.getDays());
				newBean.setHasDone(planBeanForDB.isHasDone());
				newBean.setOpened(planBeanForDB.isOpened());
				newBean.setPic(planBeanForDB.getPic());
				newBean.setPlanId(planBeanForDB.getPlanId());
				newBean.setPlanName(planBeanForDB.getPlanName());
				newBean.setPlanType(planBeanForDB.getPlanType());
				newBean.setRemindTime(planBeanForDB.getRemindTime());
				newBean.setSlided(planBeanForDB.isSlided());
				newBean.setUserDefined(planBeanForDB.isUserDefined());
				
				// ListUtil.split is given ',' to match the separator ListUtil.join used when
				// saving; keep the two the same.
				newBean.setByDateDays(ListUtil.split(planBeanForDB.getByDateDays(), ","));
				newBean.setByWeekDays(ListUtil.split(planBeanForDB.getByWeekDays(), ","));
				
				newBean.setChilds(ListUtil.split(planBeanForDB.getChilds(), ","));
				// Scalar fields go over unchanged, so empty-string defaults saved here come back
				// as empty strings.
				newBean.setOrderType(planBeanForDB.getOrderType());
				newBean.setTaskId(planBeanForDB.getTaskId());
				newBean.setTaskDesc(planBeanForDB.getTaskDesc());
			}
		}
	}
}
