/*
 * Handles the reply to following a goods item on the detail screen. The reply body is not read;
 * the count that is stored and shown comes from the goods object passed in.
 */
package com.tornevel.eagle.activity.home.shop;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.Goods;
import com.tornevel.eagle.net.HttpCallback;

/**
 * creditShopAttention answered: the count goes to attentionNum, the last key StarShopActivity
 * needs to sync the list.
 */
class AttentionResponseCallback extends HttpCallback {

	final StarShopDetailActivity activity;
	private final Goods goods;

	AttentionResponseCallback(StarShopDetailActivity activity, Goods goods) {
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public void onSuccess(String response) {
		// goods.focus must already hold the updated count when this runs.
		Prefs.putString("attentionNum", goods.focus);
		activity.wantTextView.setText(goods.focus);
	}
}
