/*
 * Holds one plan as shown in today's list, including view state such as whether its entry is
 * expanded or slid, and copies itself into the flat ScheduleTodayPlanBeanForDB form.
 * convertToScheduleTodayPlanBeanForDB joins the date, weekday and child-id lists through
 * ListUtil.join and stamps the current date as the creation time.
 * ScheduleTodayPlanBeanForDB.convertToScheduleTodayPlanBean reads them back by splitting with the
 * same ',' separator.
 */
package com.tornevel.base.model;

import com.tornevel.base.util.DateUtil;
import com.tornevel.base.util.ListUtil;

import java.util.List;

public class ScheduleTodayPlanBean {
	private String planId;
	private String planName;
	private String planType;
	/**
	 * A single string, unlike byDateDays and byWeekDays, which are lists.
	 */
	private String days;
	private String remindTime;
	private boolean hasDone;
	//是否是用户自定义
	private boolean isUserDefined;
	//是否已打开(是否已展开计划列表)
	private boolean isOpened;
	//计划当前是否处于滑动状态
	private boolean isSlided;
	private String achId;
	private String pic;
	// 日期计划
	private List<String> byDateDays;
	// 星期计划
	private List<String> byWeekDays;
	
	/**
	 * Child ids, which are stored comma-joined in the DB form.
	 */
	private List<String> childs;
	
	/**
	 * These start as empty strings rather than null and are copied unchanged in both directions.
	 */
	private String orderType = "";
	private String taskId = "";
	private String taskDesc = "";
	
	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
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

	public List<String> getChilds() {
		return childs;
	}

	public void setChilds(List<String> childs) {
		this.childs = childs;
	}

	public List<String> getByDateDays() {
		return byDateDays;
	}

	public void setByDateDays(List<String> byDateDays) {
		this.byDateDays = byDateDays;
	}

	public List<String> getByWeekDays() {
		return byWeekDays;
	}

	public void setByWeekDays(List<String> byWeekDays) {
		this.byWeekDays = byWeekDays;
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

	/**
	 * 讲Bean转为存数据的Bean
	 * 
	 * @param planBean
	 * @param planBeanForDB
	 */
	public static void convertToScheduleTodayPlanBeanForDB(
			final ScheduleTodayPlanBean planBean,
			final ScheduleTodayPlanBeanForDB planBeanForDB) {
		// A null source does nothing. The view-state flags isOpened and isSlided are copied too,
		// so they persist with the record.
		if (planBean != null) {
			ScheduleTodayPlanBeanForDB beanForDB = planBeanForDB;
			if (beanForDB == null) {
				beanForDB = new ScheduleTodayPlanBeanForDB();
			}
			beanForDB.setAchId(planBean.getAchId());
			beanForDB.setDays(planBean.getDays());
			beanForDB.setHasDone(planBean.isHasDone());
			beanForDB.setOpened(planBean.isOpened());
			beanForDB.setPic(planBean.getPic());
			beanForDB.setPlanId(planBean.getPlanId());
			beanForDB.setPlanName(planBean.getPlanName());
			beanForDB.setPlanType(planBean.getPlanType());
			beanForDB.setRemindTime(planBean.getRemindTime());
			beanForDB.setSlided(planBean.isSlided());
			beanForDB.setUserDefined(planBean.isUserDefined());
			
			// ListUtil.join gets ',' as its separator, the same one convertToScheduleTodayPlanBean
			// passes to ListUtil.split, so keep the two separators identical or the saved lists
			// will not read back.
			beanForDB.setByDateDays(ListUtil.join(planBean.getByDateDays(), ","));
			beanForDB.setByWeekDays(ListUtil.join(planBean.getByWeekDays(), ","));
			
			beanForDB.setChilds(ListUtil.join(planBean.getChilds(), ","));
			//记录创建时间
			beanForDB.setCreatTime(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"));
			beanForDB.setOrderType(planBean.getOrderType());
			beanForDB.setTaskId(planBean.getTaskId());
			beanForDB.setTaskDesc(planBean.getTaskDesc());
		}
	}
}
