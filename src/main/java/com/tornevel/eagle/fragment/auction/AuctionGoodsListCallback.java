/*
 * Takes the auction list response for one fragment and parses it with Gson into
 * AuctionGoodsListBean. It then puts those goods into the fragment's list and refreshes the
 * fragment's adapter.
 */
package com.tornevel.eagle.fragment.auction;

import com.google.gson.Gson;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.AuctionGoodsListBean;
import com.tornevel.eagle.net.StringCallback;

/**
 * 拍卖列表的返回：放进列表并刷新
 */
class AuctionGoodsListCallback extends StringCallback {
	final AuctionGoodsListFragment fragment;

	AuctionGoodsListCallback(AuctionGoodsListFragment fragment, DialogMessageCallback view) {
		super(view);
		this.fragment = fragment;
	}

	@Override
	public void onData(String s) {
		AuctionGoodsListBean bean = new Gson().fromJson(s, AuctionGoodsListBean.class);
		// Cleared first so each response replaces the list instead of appending to it. A null
		// goods array leaves the list empty, which shows the list's empty view.
		fragment.goods.clear();
		if (bean.goods != null) {
			fragment.goods.addAll(bean.goods);
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
