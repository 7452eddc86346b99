/*
 * Builds the request for adding a schedule plan through private fields with getters and setters,
 * and prints them all in toString. The type field is expected to hold PLAN_TYPE_WEEK or
 * PLAN_TYPE_DAY, and the setters store what they are given without checks.
 */
package com.tornevel.base.model;

import java.util.List;

/***
 * 添加自定义计划的请求参数生成类
 * 
 * 
 */

public class ScheduleAddRequestBean {
	
	/**定义计划名称*/
	private String planName;
	/**是否自定义*/
	private boolean isUserDefine;
	/**引用某计划id，用户自定义时不需要发送该项*/
	private String refPlanTmpId;
	/**计划类型，1为每周计划，2为每天计划*/
	private String type;
	/**引用小孩的id*/
	private List<String> childIds;
	
	/**提醒时段*/
	private String remindTime;
	
	/**周几*/
	private List<String> weekDayId;
	/**日期，例如3号或者4号*/
	private List<String> date;
	
	/**计划类型1为每周计划标识*/
	public static final String PLAN_TYPE_WEEK = "1";
	/**计划类型2为每天计划标识*/ 
	public static final String PLAN_TYPE_DAY = "2";
	
	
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
	public List<String> getChildIds() {
		return childIds;
	}
	/**
	 * Keeps the passed list itself, so later changes to that list show up in this request.
	 */
	public void setChildIds(List<String> childIds) {
		this.childIds = childIds;
	}
	public String getRemindTime() {
		return remindTime;
	}
	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}
	public List<String> getWeekDayId() {
		return weekDayId;
	}
	public void setWeekDayId(List<String> weekDayId) {
		this.weekDayId = weekDayId;
	}
	public List<String> getDate() {
		return date;
	}
	public void setDate(List<String> date) {
		this.date = date;
	}
	@Override
	public String toString() {
		// Starts with the full class name, so output reads like
		// com.tornevel.base.model.ScheduleAddRequestBean:[planName=...].
		StringBuffer result = new StringBuffer(ScheduleAddRequestBean.class.getCanonicalName()+":[");
		// Null text fields print as the word null through string concatenation.
		result.append("planName="+planName+",");
		result.append("isUserDefine="+isUserDefine+",");
		result.append("refPlanTmpId="+refPlanTmpId+",");
		
		result.append("type="+type+",");
		result.append("remindTime="+remindTime+",");
		
		// Null lists print only their key, and each item is followed by a comma, so childIds a,b
		// with weekDayId null and date 3 give childIds=a,b,,weekDayId=,date=3,].
		result.append("childIds=");
		if(childIds!=null){
			for(String childId:childIds){
				result.append(childId+",");
			}
		}
		
		result.append(",weekDayId=");
		if(weekDayId!=null){
			for(String temp:weekDayId){
				result.append(temp+",");
			}
		}
		result.append(",date=");
		if(date!=null){
			for(String tmp:date){
				result.append(tmp+",");
			}
		}
		
		result.append("]");
		return result.toString();
	}
	
	
	
	
}
