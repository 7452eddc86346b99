/*
 * Today's auctions page of the shared list fragment. It supplies its layout, the todayAuctionList
 * action and a TodayAuctionAdapter over the inherited goods list.
 */
package com.tornevel.eagle.fragment.auction;

import android.widget.BaseAdapter;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.TodayAuctionAdapter;

/**
 * 今日拍卖
 */
public class AuctionTodayGoodsListFragement extends AuctionGoodsListFragment {

	@Override
	int layoutId() {
		return R.layout.fragment_auction_goods_list;
	}

	@Override
	String action() {
		return "everyAuction/todayAuctionList";
	}

	@Override
	BaseAdapter createAdapter() {
		return new TodayAuctionAdapter(getActivity(), goods);
	}
}
