/*
 * Describes one awarded gift: count, name, id and date, all as strings.
 */
package com.tornevel.base.model;

public class GiftsInfoBean {
	public String num;
	public String name;
	public String key;//礼物ID
	public String dateTime;

}
