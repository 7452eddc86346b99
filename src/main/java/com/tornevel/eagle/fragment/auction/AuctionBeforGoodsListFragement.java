/*
 * Past-auctions page of the shared auction list fragment. It supplies its own layout, the
 * beforeAuctionList action and an AuctionGoodsAdapter over the inherited goods list, which the
 * base class fills.
 */
package com.tornevel.eagle.fragment.auction;

import android.widget.BaseAdapter;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.AuctionGoodsAdapter;

/**
 * 往期拍卖
 */
public class AuctionBeforGoodsListFragement extends AuctionGoodsListFragment {

	@Override
	int layoutId() {
		return R.layout.fragment_befor_auction_goods_list;
	}

	@Override
	String action() {
		return "everyAuction/beforeAuctionList";
	}

	@Override
	BaseAdapter createAdapter() {
		return new AuctionGoodsAdapter(getActivity(), goods);
	}
}
