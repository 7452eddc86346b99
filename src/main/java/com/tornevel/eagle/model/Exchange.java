package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * 
 * @Description:兑换记录
 */
public class Exchange implements Serializable {
	private static final long serialVersionUID = 1L;
	public String deliveryWay;// 配送方式
	public String exchangeTime;// 兑换时间
	/**
	 * These codes are strings, so compare them as text, for example "3", not as numbers.
	 */
	public String goodsStatus;// 0 未支付， 1未发货， 2 运输中， 3交易成功
	public String goodsStatusDesc;// 状态描述
	public String introduction;
	public String orderId;
	public String pay;// 支付方式
	public String payTip;// 支付介绍
	/**
	 * This flag is an int while the other status fields are strings.
	 */
	public int payTipShowFlag;
	public String picSmall;
	public String priceCredit;// 信誉度
	public String receiveUserAddress;// 用户地址
	public String receiveUserPhone;// 用户电话
	public String receiveUserPost;
	public String receiveUsername;// 用户姓名
	public String title;// 标题
}
