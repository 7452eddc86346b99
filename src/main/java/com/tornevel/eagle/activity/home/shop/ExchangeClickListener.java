/*
 * Exchange button on the goods detail screen; when ensureLoggedIn returns false nothing is sent,
 * and the goods loaded by the detail reply are used.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

/**
 * 兑换/抽奖: needs a logged-in user.
 */
class ExchangeClickListener implements View.OnClickListener {

	final StarShopDetailActivity activity;

	ExchangeClickListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.ensureLoggedIn()) {
			activity.exchangeGoods(activity.goods);
		}
	}
}
