/*
 * Flat form of a day's plan for storage: the fields of ScheduleTodayPlanBean with the three lists
 * as comma joined strings, plus a public id and a creation date.
 * ScheduleTodayPlanBean.convertToScheduleTodayPlanBeanForDB fills it. The static converter here
 * turns it back into a ScheduleTodayPlanBean by splitting those strings on a comma. id and
 * creatTime stay on this side only, because the reverse converter copies neither.
 */
package com.tornevel.eagle.model;

import com.tornevel.eagle.util.StringUtils;

/**
 * <p>成长计划列表存储到数据库的实体类
 * </p>
 * 
 */
public class ScheduleTodayPlanBeanForDB 
{
	/**
	 * id is public with no accessors, and neither converter reads or writes it.
	 */
	public int id;
	private String days;
	private String achId;
	private String planId;
	private String planName;
	private String planType;
	private String remindTime;
	/**
	 * childs, byWeekDays and byDateDays hold comma separated values such as "1,3,5", as produced
	 * by StringUtils.joinList in the forward converter.
	 */
	private String childs;
	private String byWeekDays;//星期
	private String byDateDays;//约定日期
	private String pic;
    private boolean isUserDefined;
    private boolean hasDone;
    private boolean isOpened;
    private boolean isSlided;
    /**
     * The forward converter sets this from the current time rather than from the source bean, so
     * it records when that conversion ran.
     */
    private String creatTime;//计划记录的创建时间；格式yyyy-MM-dd
    
    private String orderType = "";
    
    /**
     * The task fields default to the empty string, so an unset value is not null.
     */
    private String taskId = "";//活动任务id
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

	public String getCreatTime() 
	{
		return creatTime;
	}

	public void setCreatTime(String creatTime)
	{
		this.creatTime = creatTime;
	}

	public String getPic()
	{
		return pic;
	}

	public void setPic(String pic) 
	{
		this.pic = pic;
	}

	public String getAchId()
	{
		return achId;
	}

	public void setAchId(String achId)
	{
		this.achId = achId;
	}

	public boolean isSlided() 
	{
		return isSlided;
	}

	public void setSlided(boolean isSlided) 
	{
		this.isSlided = isSlided;
	}

	public String getByDateDays()
	{
		return byDateDays;
	}

	public void setByDateDays(String byDateDays) 
	{
		this.byDateDays = byDateDays;
	}

	public String getByWeekDays() 
	{
		return byWeekDays;
	}

	public void setByWeekDays(String byWeekDays)
	{
		this.byWeekDays = byWeekDays;
	}

	public String getChilds() {
		return childs;
	}

	public void setChilds(String childs) 
	{
		this.childs = childs;
	}
    
    public boolean isOpened() 
    {
		return isOpened;
	}

	public void setOpened(boolean isOpened) 
	{
		this.isOpened = isOpened;
	}

	public String getPlanName()
	{
		return planName;
	}

	public void setPlanName(String planName) 
	{
		this.planName = planName;
	}

	public String getPlanType() 
	{
		return planType;
	}

	public void setPlanType(String planType)
	{
		this.planType = planType;
	}

	public String getDays() 
	{
		return days;
	}

	public void setDays(String days) 
	{
		this.days = days;
	}

	public String getRemindTime()
	{
		return remindTime;
	}

	public void setRemindTime(String remindTime)
	{
		this.remindTime = remindTime;
	}

	public boolean isHasDone() 
	{
		return hasDone;
	}

	public void setHasDone(boolean hasDone)
	{
		this.hasDone = hasDone;
	}

	public boolean isUserDefined()
	{
		return isUserDefined;
	}

	public void setUserDefined(boolean isUserDefined)
	{
		this.isUserDefined = isUserDefined;
	}

	public String getPlanId() 
	{
		return planId;
	}

	public void setPlanId(String planId)
	{
		this.planId = planId;
	}
	
	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * <p>将数据库存储的JSON对应的bean转换为网络中传输的bean
	 * </p>
	 * @param src 源
	 * @param dest 目标
	 */
	public static void convertToScheduleTodayPlanBean(ScheduleTodayPlanBeanForDB src,ScheduleTodayPlanBean dest)
	{
		// Unlike the forward converter, this one also returns at once when dest is null. The
		// caller must pass an existing bean to receive the values.
		if(src == null || dest == null)
		{
			return;
		}
		// Scalar fields and the opened and slided flags are copied one to one, overwriting
		// whatever dest held before.
		dest.setAchId(src.getAchId());
		dest.setDays(src.getDays());
		dest.setHasDone(src.isHasDone());
		dest.setOpened(src.isOpened());
		dest.setPic(src.getPic());
		dest.setPlanId(src.getPlanId());
		dest.setPlanName(src.getPlanName());
		dest.setPlanType(src.getPlanType());
		dest.setRemindTime(src.getRemindTime());
		dest.setSlided(src.isSlided());
		dest.setUserDefined(src.isUserDefined());
		// Each list string goes to StringUtils.splitToList with the same comma the forward
		// converter joins with. Changing the separator on only one side would break the round
		// trip.
		dest.setByDateDays(StringUtils.splitToList(src.getByDateDays(), ","));
		dest.setByWeekDays(StringUtils.splitToList(src.getByWeekDays(), ","));
		dest.setChilds(StringUtils.splitToList(src.getChilds(), ","));
		dest.setOrderType(src.getOrderType());
		dest.setTaskId(src.getTaskId());
		dest.setTaskDesc(src.getTaskDesc());
	}
	
}
