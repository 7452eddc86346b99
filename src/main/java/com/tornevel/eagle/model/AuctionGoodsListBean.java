/*
 * Paged auction list reply: inherits errorcode, msg and success from BaseSeverResponseBean, then
 * adds the summaries, page number, page count and current time.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AuctionGoodsListBean extends BaseSeverResponseBean implements
		Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 拍卖信息列表
	 */
	public ArrayList<AuctionGoodsBriefBean> goods;
	/**
	 * 页码
	 */
	public int page;
	/**
	 * 共几页
	 */
	public int pageNum;
	/**
	 * 当前时间
	 */
	public long nowTime;
}
