/*
 * Represents one plan as received in list form, with children, weekdays and dates held as string
 * lists, plus completion and task fields. Its static converter flattens it into a
 * SchedulePlanBeanForDB. The converter copies the scalar fields one to one and joins each list
 * into a single comma separated string for the database bean.
 */
package com.tornevel.eagle.model;

import java.util.List;

/**
 * <p>
 * 单个计划对应的实体类
 * </p>
 * 
 */
public class SchedulePlanBean
{
	private String planId;
	private String planName;
	private String planType;
	private String remindTime;
	private String refTmpId;
	private List<String> childs;
	private List<String> byWeekDays;// 星期
	private List<String> byDateDays;// 约定日期
	private boolean isUserDefined;
	private boolean hasDone;
	
	/**
	 * orderType, taskId and taskDesc start as empty strings rather than null, so a bean filled
	 * without them still hands non-null values to the converter.
	 */
	private String orderType = "";
	private String taskId = "";//活动任务id
	private String taskDesc = "";
    
	public String getPlanId()
	{
		return planId;
	}
	
	public void setPlanId(String planId)
	{
		this.planId = planId;
	}
	
	public String getPlanName()
	{
		return planName;
	}
	
	public void setPlanName(String planName)
	{
		this.planName = planName;
	}
	
    public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getRemindTime()
	{
		return remindTime;
	}
	
	public void setRemindTime(String remindTime)
	{
		this.remindTime = remindTime;
	}
	
	public List<String> getByDateDays()
	{
		return byDateDays;
	}
	
	public void setByDateDays(List<String> byDateDays)
	{
		this.byDateDays = byDateDays;
	}
	
	public List<String> getByWeekDays()
	{
		return byWeekDays;
	}
	
	public void setByWeekDays(List<String> byWeekDays)
	{
		this.byWeekDays = byWeekDays;
	}
	
	public boolean isUserDefined()
	{
		return isUserDefined;
	}
	
	public void setUserDefined(boolean isUserDefined)
	{
		this.isUserDefined = isUserDefined;
	}
	
	public String getRefTmpId()
	{
		return refTmpId;
	}
	
	public void setRefTmpId(String refTmpId)
	{
		this.refTmpId = refTmpId;
	}

	public List<String> getChilds()
	{
		return childs;
	}

	public void setChilds(List<String> childs)
	{
		this.childs = childs;
	}

	public boolean isHasDone()
	{
		return hasDone;
	}
	
	public void setHasDone(boolean hasDone)
	{
		this.hasDone = hasDone;
	}
	
	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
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
	 * <p>
	 * 将网络JSON对应的bean转换为存储到数据库的bean
	 * </p>
	 * 
	 * @param src
	 *            源
	 * @param dest
	 *            目标
	 */
	public static void convertToSchedulePlanBeanForDB(SchedulePlanBean src, SchedulePlanBeanForDB dest)
	{
		// A null source returns at once and leaves dest unchanged.
		if (src == null)
		{
			return;
		}
		
		if (dest == null)
		{
			dest = new SchedulePlanBeanForDB();
		}
		
		// The two boolean flags are read straight from src's fields, while every other value goes
		// through its getter.
		dest.setHasDone(src.hasDone);
		dest.setPlanId(src.getPlanId());
		dest.setPlanName(src.getPlanName());
		dest.setPlanType(src.getPlanType());
		dest.setRemindTime(src.getRemindTime());
		dest.setRefTmpId(src.getRefTmpId());
		dest.setUserDefined(src.isUserDefined);
		// The join appends to the buffer without a comma while the buffer is still empty, and with
		// a leading comma after that. So [3, 15] becomes "3,15", and ["", "5"] becomes "5" because
		// the buffer is still empty when "5" arrives.
		StringBuffer byDateDays = new StringBuffer("");
		// The three lists are iterated directly. A null list is treated as an empty list.
		if(src.getByDateDays() != null)
		for(String temp:src.getByDateDays()){
			if(byDateDays.toString().equals(""))
				byDateDays.append(temp);
			else
				byDateDays.append(","+temp);
		}
		dest.setByDateDays(byDateDays.toString());
		
		// Weekdays are joined the same way, e.g. [1, 3, 5] gives "1,3,5", and a null or empty list
		// gives the empty string.
		StringBuffer byWeekDays = new StringBuffer("");
		if(src.getByWeekDays() != null)
		for(String temp:src.getByWeekDays()){
			if(byWeekDays.toString().equals(""))
				byWeekDays.append(temp);
			else
				byWeekDays.append(","+temp);
		}
		dest.setByWeekDays(byWeekDays.toString());
		
		// Child ids are joined the same way. Once joined, a value that itself contains a comma
		// cannot be told apart from two separate values.
		StringBuffer childs = new StringBuffer("");
		if(src.getChilds() != null)
		for(String temp:src.getChilds()){
			if(childs.toString().equals(""))
				childs.append(temp);
			else
				childs.append(","+temp);
		}
		dest.setChilds(childs.toString());
		// The task fields are copied last and carry over the source's empty string defaults when
		// they were never set.
		dest.setOrderType(src.getOrderType());
		dest.setTaskId(src.getTaskId());
		dest.setTaskDesc(src.getTaskDesc());
	}
    
}
