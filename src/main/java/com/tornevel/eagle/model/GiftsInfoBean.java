/*
 * One award record: date-time, key, name and count, all strings.
 */
package com.tornevel.eagle.model;

public class GiftsInfoBean {
	public String dateTime;
	public String key;
	public String name;
	public String num;
}
