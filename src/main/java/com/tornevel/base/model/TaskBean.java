/*
 * Pairs a help task ID with its task description text.
 */
package com.tornevel.base.model;

public class TaskBean {
	public String helpTaskId;
	public String taskDesc;
}
