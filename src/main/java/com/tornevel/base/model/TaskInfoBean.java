package com.tornevel.base.model;

/**
 * 【获取任务信息列表】
 */
public class TaskInfoBean {
	/**
	 * 任务名称
	 */
	public String taskNameTitle;
	/**
	 * 任务描述
	 */
	public String taskNameDesc;
	/**
	 * 任务icon地址
	 */
	public String taskNameIcon;
	/**
	 * 任务类型
	 */
	public String taskType;
	/**
	 * 任务ID
	 */
	public String taskId;

}
