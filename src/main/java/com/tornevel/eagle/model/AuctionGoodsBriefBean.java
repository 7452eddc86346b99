/*
 * Serializable summary of one auction item: title, price, images, open and close times, winner
 * details, introduction and delivery way. The constants give the status values (1 upcoming, 0
 * ongoing, -1 finished) and the day tags (1 before today, 2 today, 3 tomorrow).
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * The status field starts at 100, which matches none of the three status constants, so an unfilled
 * bean carries no known state.
 */
public class AuctionGoodsBriefBean implements Serializable {
	/**
	 * 拍卖状态:拍卖将开始
	 */
	public static final int AUCTION_STATUS_WILL_OPEN = 1;
	/**
	 * 拍卖状态:拍卖进行中
	 */
	public static final int AUCTION_STATUS_GOING_ON = 0;
	/**
	 * 拍卖状态:拍卖已结束
	 */
	public static final int AUCTION_STATUS_FINISHED = -1;
	/**
	 * 拍卖包数类型标签：今日之前
	 */
	public static final int AUCTION_TYPE_BEFOR_TODAY = 1;
	/**
	 * 拍卖包数类型标签：今日
	 */
	public static final int AUCTION_TYPE_TODAY = 2;
	/**
	 * 拍卖包数类型标签：明日
	 */
	public static final int AUCTION_TYPE_TOMMORROW = 3;

	private static final long serialVersionUID = 1L;
	public String auctionId;
	public String title;
	public String priceCredit;
	public String picLarge;
	public String picSmall;
	/**
	 * 拍卖开始日期
	 */
	public long openDate;
	/**
	 * 拍卖关闭时间
	 */
	public long closeDate;
	/**
	 * 中奖用户头像
	 */
	public String winHeadIcon;
	/**
	 * 中奖用户昵称
	 */
	public String winNickName;
	/**
	 * 中奖用户星星数
	 */
	public String winStar;
	/**
	 * 中奖用户id
	 */
	public String winUid;
	/**
	 * 商品介绍
	 */
	public String introduction;
	/**
	 * 当前状态
	 */
	public int status = 100;
	/**
	 * 配送方式
	 */
	public String deliveryWay;
	/**
	 * 配送方式提示
	 */
	public String deliveryWayTag;
	/**
	 * 显示中奖者信息
	 */
	public boolean showWinUserInfo;
}
