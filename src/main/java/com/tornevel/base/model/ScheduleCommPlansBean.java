/*
 * Holds a success flag and the plan groups behind getters and setters.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/***
 * 通用计划查询Bean
 * 
 * 
 */

public class ScheduleCommPlansBean {
	
	/**该请求是否成功*/
	private boolean success;
	/**计划是数组，每个计划是一个动态数组*/
	private ArrayList<SchedulePlanGroupBean> commplans;
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public ArrayList<SchedulePlanGroupBean> getCommplans() {
		return commplans;
	}
	public void setCommplans(ArrayList<SchedulePlanGroupBean> commplans) {
		this.commplans = commplans;
	}
	
	@Override
	public String toString() {
		// Relies on the list's own toString for each group, and a null list prints as null, as in
		// [success:false,commplans:null].
		return "[success:"+success+",commplans:"+commplans+"]";
	}
	
	
	
}
