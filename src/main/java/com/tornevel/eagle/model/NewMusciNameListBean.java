/*
 * A result flag and message, with string lists of date info and weeks.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class NewMusciNameListBean {
	public boolean success;
	public String msg;
	public ArrayList<String> dateInfo;
	public ArrayList<String> weeks;
	
}
