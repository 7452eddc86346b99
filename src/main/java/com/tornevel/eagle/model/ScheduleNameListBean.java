/*
 * Holds the ScheduleNameBean entries under groupList, as a plain container with one getter and one
 * setter.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 公共计划列表返回的JSON类
 *
 */
public class ScheduleNameListBean {
	
	private ArrayList<ScheduleNameBean> groupList;

	public ArrayList<ScheduleNameBean> getGroupList() {
		return groupList;
	}

	public void setGroupList(ArrayList<ScheduleNameBean> groupList) {
		this.groupList = groupList;
	}

}
