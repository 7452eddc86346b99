/*
 * Wraps an optional task with status flags; buttonType starts at 1 and the booleans at false.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**
 * 幼儿园任务对象
 * 
 */
public class KindergartenTaskBean implements Serializable {
	public boolean success = false;
	public boolean existTask = false;
	public int buttonType = 1;
	public String teachHead = "";
	public KindergartenQusetionBean task;
}
