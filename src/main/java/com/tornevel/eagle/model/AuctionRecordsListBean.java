/*
 * Auction summary plus the highest bid and the bidders, with ActionRecordBean for each bidder.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AuctionRecordsListBean extends AuctionGoodsBriefBean implements
		Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 最高出价
	 */
	public int maxStar;
	/**
	 * 出价人信息
	 */
	public ArrayList<ActionRecordBean> infos;
}
