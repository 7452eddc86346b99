/*
 * Describes one credit entry: amount, name and time string.
 */
package com.tornevel.base.model;

public class MyStarItemBean {
	
	public int credit;
	public String creditName;
	public String creditTime;
	
}
