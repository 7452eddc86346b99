package com.tornevel.eagle.model;

/**
 * 红点引导Bean
 * 
 * 
 */
public class TaskBean {
	/**
	 * ID kept as a String; compare with equals, not ==.
	 */
	public String helpTaskId; // 红点ID
	public String taskDesc; // 任务描述
}
