package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 【获取任务信息列表command】
 */
public class TaskListBean {
	/**
	 * 任务列表
	 */
	public ArrayList<TaskInfoBean> tasks;
}
