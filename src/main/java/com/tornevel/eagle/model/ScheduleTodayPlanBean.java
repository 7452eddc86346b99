/*
 * Represents one plan shown for a day, with children, weekdays and dates as string lists and
 * display state such as the opened and slided flags. Its static converter builds a
 * ScheduleTodayPlanBeanForDB by copying each scalar field and joining the three lists with a comma
 * through StringUtils.joinList. It also stamps the record with the current date as yyyy-MM-dd.
 * ScheduleTodayPlanBeanForDB.convertToScheduleTodayPlanBean maps the fields back, splitting the
 * lists on the same comma.
 */
package com.tornevel.eagle.model;

import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.util.StringUtils;

import java.util.List;

/**
 * <p>成长计划列表
 * </p>
 * 
 */
public class ScheduleTodayPlanBean 
{
	private String days;
	private String achId;
	private String planId;
	private String planName;
	private String planType;
	private String remindTime;
	private List<String> childs;
	private List<String> byWeekDays;//星期
	private List<String> byDateDays;//约定日期
	private String pic;
    private boolean isUserDefined;
    private boolean hasDone;
    /**
     * isOpened and isSlided are copied in both converters, so they keep their values across the
     * round trip through the database bean.
     */
    private boolean isOpened;
    private boolean isSlided;
    
    /**
     * orderType defaults to the empty string, not null, as do taskId and taskDesc further down.
     */
    private String orderType = "";
    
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

	/**
	 * <p>将网络JSON对应的bean转换为存储到数据库的bean
	 * </p>
	 * @param src 源
	 * @param dest 目标
	 */
	public static void convertToScheduleTodayPlanBeanForDB(ScheduleTodayPlanBean src,ScheduleTodayPlanBeanForDB dest)
	{
		// A null source returns at once and leaves dest unchanged.
		if(src == null)
		{
			return;
		}
		
		if(dest == null)
		{
			dest = new ScheduleTodayPlanBeanForDB();
		}
		// Scalar fields and flags are copied one to one, and days and achId pass through unchanged
		// as strings.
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
		// Each list is joined with a comma. The reverse converter splits on that same comma, so
		// both sides must keep the same separator for the lists to come back intact.
		dest.setByDateDays(StringUtils.joinList(src.getByDateDays(), ","));
		dest.setByWeekDays(StringUtils.joinList(src.getByWeekDays(), ","));
		dest.setChilds(StringUtils.joinList(src.getChilds(), ","));
		// creatTime is not copied from src. It is taken from System.currentTimeMillis at the
		// moment of conversion and formatted with the pattern yyyy-MM-dd, so converting the same
		// bean on two different days gives two different values.
		dest.setCreatTime(DateUtils2.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd"));
		// The task fields are copied last and carry over their empty string defaults when they
		// were never set.
		dest.setOrderType(src.getOrderType());
		dest.setTaskId(src.getTaskId());
		dest.setTaskDesc(src.getTaskDesc());
	}
}
