/*
 * Wraps a list of schedule names behind a getter and setter, and the list is null until set.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/***
 * 随机获得计划名称的bean
 * 
 * 
 */

public class ScheduleNameListBean  {
	
	/**列表*/
	private ArrayList<ScheduleNameBean> groupList;

	public ArrayList<ScheduleNameBean> getGroupList() {
		return groupList;
	}

	public void setGroupList(ArrayList<ScheduleNameBean> groupList) {
		this.groupList = groupList;
	}
	
}
