package com.tornevel.eagle.model;

/**
 * 奖品兑换券
 * 
 * 
 */
public class TicketBean {

	/**
	 * Kept as a String, so leading zeros in the code survive.
	 */
	public String code;// 兑换码
	public String pic;// 奖品图片URL
	public String title;// 奖品标题
	public String goodsItemName;// 奖品关联实物名字
	public String place;// 兑换地点
}
