/*
 * Adds bid data to the auction summary: the user's top bid, the overall top bid, three preset bid
 * amounts, the bid records and the current time.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AuctionGoodsDetailBean extends AuctionGoodsBriefBean implements
		Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 当前用户最高出价
	 */
	public int myStar;

	/**
	 * 最高出价
	 */
	public int maxStar;

	/**
	 * 1号出价
	 */
	public int add1;

	/**
	 * 2号出价
	 */
	public int add2;

	/**
	 * 3号出价
	 */
	public int add3;

	/**
	 * 出价记录信息
	 */
	public ArrayList<ActionRecordBean> infos;
	/**
	 * 当前时间
	 */
	public long nowTime;
}
