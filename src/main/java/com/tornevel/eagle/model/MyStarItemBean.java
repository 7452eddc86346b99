/*
 * One credit entry: its name, its amount, and its time held as a string.
 */
package com.tornevel.eagle.model;

public class MyStarItemBean {
	public String creditName;
	public int credit;
	public String creditTime;
}
