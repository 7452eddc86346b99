/*
 * Tomorrow's preview page of the shared list fragment. It uses the same layout as the today page,
 * the tomorrowAuctionList action and a TomorrowAuctionAdapter over the inherited goods list.
 */
package com.tornevel.eagle.fragment.auction;

import android.widget.BaseAdapter;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.TomorrowAuctionAdapter;

/**
 * 明日预告
 */
public class AuctionTommorrowGoodsListFragement extends AuctionGoodsListFragment {

	@Override
	int layoutId() {
		return R.layout.fragment_auction_goods_list;
	}

	@Override
	String action() {
		return "everyAuction/tomorrowAuctionList";
	}

	@Override
	BaseAdapter createAdapter() {
		return new TomorrowAuctionAdapter(getActivity(), goods);
	}
}
