/*
 * Holds one schedule plan in memory, with its day selections and child ids kept as lists, and
 * copies itself into the flat SchedulePlanBeanForDB form. The copy step,
 * convertToSchedulePlanBeanForDB, turns each list into one comma-joined string so the record can
 * be stored as plain text, and passes the other fields over unchanged. orderType, taskId and
 * taskDesc start as empty strings rather than null, and SchedulePlanBeanForDB uses the same
 * defaults.
 */
package com.tornevel.base.model;

import java.util.List;

public class SchedulePlanBean {
	private String planId;
	private String planName;
	private String planType;
	private String remindTime;
	private List<String> byDateDays;
	private List<String> byWeekDays;
	private boolean isUserDefined;
	private String refTmpId;
	private List<String> childs;
	private boolean hasDone;
	private String orderType = "";
	private String taskId = "";
	private String taskDesc = "";

	public SchedulePlanBean() {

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

	public List<String> getChilds() {
		return childs;
	}

	public void setChilds(List<String> childs) {
		this.childs = childs;
	}

	public boolean isHasDone() {
		return hasDone;
	}

	public void setHasDone(boolean hasDone) {
		this.hasDone = hasDone;
	}
	
	
	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * 讲Bean转为存数据的Bean
	 * 
	 * @param planBean
	 * @param planBeanForDB
	 */
	public static void convertToSchedulePlanBeanForDB(
			final SchedulePlanBean planBean,
			final SchedulePlanBeanForDB planBeanForDB) {
		// A null source leaves the target untouched.
		if (planBean != null) {
			SchedulePlanBeanForDB beanForDB = planBeanForDB;
			if (planBeanForDB == null) {
				beanForDB = new SchedulePlanBeanForDB();
			}
			// hasDone and isUserDefined are read straight from the fields, which is possible
			// because the method is in the same class; the rest go through getters.
			beanForDB.setHasDone(planBean.hasDone);
			beanForDB.setPlanId(planBean.getPlanId());
			beanForDB.setPlanName(planBean.getPlanName());
			beanForDB.setPlanType(planBean.getPlanType());
			beanForDB.setRemindTime(planBean.getRemindTime());
			beanForDB.setRefTmpId(planBean.getRefTmpId());
			beanForDB.setUserDefined(planBean.isUserDefined);

			// Joins byDateDays with commas and adds a separator only once the buffer holds text,
			// so ["1","15","28"] becomes "1,15,28" and an empty list gives "". The list must not
			// be null, since the for-each loop would throw NullPointerException.
			StringBuffer byDateBuffer = new StringBuffer("");
			for (String byDate : planBean.getByDateDays()) {
				if (byDateBuffer.toString().equals("")) {
					byDateBuffer.append(byDate);
				} else {
					byDateBuffer.append("," + byDate);
				}
			}
			beanForDB.setByDateDays(byDateBuffer.toString());

			StringBuffer byWeekBuffer = new StringBuffer("");
			// Weekdays are joined the same way, so ["1","3"] becomes "1,3"; a null list throws
			// here as well.
			for (String byWeek : planBean.getByWeekDays()) {
				if (byWeekBuffer.toString().equals("")) {
					byWeekBuffer.append(byWeek);
				} else {
					byWeekBuffer.append("," + byWeek);
				}
			}
			beanForDB.setByWeekDays(byWeekBuffer.toString());

			StringBuffer childsBuffer = new StringBuffer("");
			// Child ids are joined the same way, so ["a","b"] becomes "a,b"; the list must not be
			// null either.
			for (String childId : planBean.getChilds()) {
				if (childsBuffer.toString().equals("")) {
					childsBuffer.append(childId);
				} else {
					childsBuffer.append("," + childId);
				}
			}
			beanForDB.setChilds(childsBuffer.toString());
			
			// These three are copied last and unchanged, so their empty-string defaults carry over
			// when they were never set.
			beanForDB.setOrderType(planBean.getOrderType());
			beanForDB.setTaskId(planBean.getTaskId());
			beanForDB.setTaskDesc(planBean.getTaskDesc());
		}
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
}
