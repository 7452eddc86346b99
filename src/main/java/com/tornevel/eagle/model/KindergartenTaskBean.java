/*
 * Serializable task response wrapping one question, with success and existence flags, a button
 * type and a teacher head string.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class KindergartenTaskBean implements Serializable {

	public KindergartenQusetionBean task;
	public boolean success = false;
	public boolean existTask = false;
	/**
	 * 1.采集类型的任务 2.幼儿园 3.大尖子生
	 */
	public int buttonType = 1;
	public String teachHead = "";

}
