/*
 * Describes one goods item: its kind, prices, pictures, sale timing, payment texts and share data;
 * being Serializable, it can be written whole to a Java object stream.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**
 * @category 商品类
 */
public class Goods implements Serializable {

	private static final long serialVersionUID = 1L;
	public String id;
	public int type; // 1 虚拟 2 抽奖 3 实物
	public String title; // 标题
	public String price; // 价格
	public String picSmall;
	public String picLarge;
	/**
	 * picSuperLargeGroup holds several large pictures as an array, alongside the single
	 * picSuperLarge value.
	 */
	public String[] picSuperLargeGroup;
	public String priceCredit; // 星星价格
	/**
	 * finalPriceCredit sits next to priceCredit; both prices are strings, not numbers, so callers
	 * must parse them before doing arithmetic.
	 */
	public String finalPriceCredit;
	public String activityTitle;
	public String activityPriceTip;
	public String remain;
	public String deliveryWay; // 交付方式热线 ，现场（待定）
	public String outLink;
	public String picSuperLarge;
	public String pay;
	public String payTitle;
	public String payTip;
	public String introduction;
	public long startTime; // 开始售卖的时间
	public String focus; // 聚焦优先级
	public String attentionFlag;
	public String audioUrl;
	//0无，   1有
	public int payTipShowFlag;
	//分享
	public String sharedTitle;
	public String sharedDesc;
	public String sharedUrl;
	public String shareImgUrl;

	public String openh5url;
	

}
