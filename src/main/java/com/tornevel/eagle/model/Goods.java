/*
 * Serializable goods item holding display text, pictures in several sizes, price and credit
 * values, payment tip settings, share fields, jump URLs, an int type code and a countdown start
 * time.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * 
 * @Description:物品
 */
public class Goods implements Serializable {

	private static final long serialVersionUID = 1L;
	public String activityPriceTip;
	public String activityTitle;
	/**
	 * 是否关注0 未关注 1 已经关注
	 */
	public String attentionFlag;
	public String audioUrl;
	public String deliveryWay;
	/**
	 * Prices and credit values are kept as strings, so any arithmetic on them needs parsing first.
	 */
	public String finalPriceCredit;
	public String focus;// 关注度
	public String id;
	public String introduction;
	/**
	 * 站内or站外跳转地址
	 */
	public String openh5url;
	/*
	 * type:2时 外链跳转
	 */
	public String outLink;
	public String pay;
	public String payTip;// 支付提示
	public int payTipShowFlag;// 支付提示 0 不显示 非0显示
	public String payTitle;// 支付标题
	public String picLarge;
	public String picSmall;
	public String picSuperLarge;
	public String[] picSuperLargeGroup;
	public String price;
	public String priceCredit;// 信誉度
	public String remain;
	public String shareImgUrl;
	public String sharedDesc;
	public String sharedTitle;
	public String sharedUrl;
	public long startTime;// 倒计时用的开始时间
	public String title;
	/**
	 * 0 inapp跳转，2 外链跳转，3 打卡 ,4，召集函
	 * 
	 */
	public int type;
	public String webPageUrl;
}
