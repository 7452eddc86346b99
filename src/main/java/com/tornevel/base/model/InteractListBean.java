/*
 * Holds a list of activities with a success flag, message and current time.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class InteractListBean {

	public boolean success;
	public String msg;
	public String currentTime;
	public ArrayList<InteractBean> programs;
	
}
