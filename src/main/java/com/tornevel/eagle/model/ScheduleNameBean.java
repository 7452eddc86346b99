/*
 * Id and display name of one plan group, as public strings that stay null until assigned.
 */
package com.tornevel.eagle.model;

/**
 * One plan group name in ScheduleNameListBean.
 */
public class ScheduleNameBean {
	public String id;
	public String name;
}
