/*
 * Describes one movie ticket: picture, title, place, item name and code.
 */
package com.tornevel.base.model;

/**
 * 电影票实体类
 *
 */
public class TicketBean {
	public String pic;
	public String title;
	public String place;
	public String goodsItemName;
	public String code;
}
