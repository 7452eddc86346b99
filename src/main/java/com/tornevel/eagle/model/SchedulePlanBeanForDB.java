/*
 * Flat form of a plan for storage: the same fields as SchedulePlanBean, but with children,
 * weekdays and dates each held as one comma joined string, plus a public numeric id.
 * SchedulePlanBean.convertToSchedulePlanBeanForDB fills it. This bean itself only stores values
 * and formats them in toString.
 */
package com.tornevel.eagle.model;

/**
 * <p>
 * 成长计划列表存储到数据库的实体类
 * </p>
 * 
 */
public class SchedulePlanBeanForDB
{
	/**
	 * id is a public field with no accessors. The converter never sets it, so it stays 0 until
	 * code outside this class assigns it.
	 */
	public int id;
	private String planId;
	private String planName;
	private String planType;
	private String remindTime;
	private String refTmpId;
	/**
	 * childs, byWeekDays and byDateDays hold comma separated values such as "1,3,5". After
	 * conversion they hold the empty string when the source list was null or empty.
	 */
	private String childs;
	private String byWeekDays;// 星期
	private String byDateDays;// 约定日期
	private boolean isUserDefined;
	private boolean hasDone;
	
	/**
	 * The three task fields default to the empty string, and the converter overwrites them with
	 * whatever the source holds.
	 */
	private String orderType = "";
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
	
	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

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
	
	public String getPlanType()
	{
		return planType;
	}
	
	public void setPlanType(String planType)
	{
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
	
	public String getChilds()
	{
		return childs;
	}
	
	public void setChilds(String childs)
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
	
	@Override
	public String toString() {
		// The prefix is the simple class name. Output includes id and then every other field in
		// declaration order, ending with the closing bracket after taskDesc.
		StringBuffer sb = new StringBuffer(SchedulePlanBeanForDB.class.getSimpleName()).append(":[");
		sb.append("id:").append(id).append(",");
		sb.append("planId:").append(planId).append(",");
		sb.append("planName:").append(planName).append(",");
		sb.append("planType:").append(planType).append(",");
		sb.append("remindTime:").append(remindTime).append(",");
		sb.append("byDateDays:").append(byDateDays).append(",");
		sb.append("byWeekDays:").append(byWeekDays).append(",");
		sb.append("isUserDefined:").append(isUserDefined).append(",");
		sb.append("refTmpId:").append(refTmpId).append(",");
		sb.append("childs:").append(childs).append(",");
		sb.append("orderType").append(orderType).append(",");
		sb.append("taskId").append(taskId).append(",");
		sb.append("taskDesc").append(taskDesc).append("]");
		
		return sb.toString();
	}

}
