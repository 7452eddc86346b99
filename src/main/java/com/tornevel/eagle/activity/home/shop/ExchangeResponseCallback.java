/*
 * Handles the check reply before an exchange. The body is not read; the goods captured when the
 * request was made are passed on as the "goods" extra, so Goods has to be a type an Intent can
 * carry.
 */
package com.tornevel.eagle.activity.home.shop;

import android.content.Intent;

import com.tornevel.eagle.model.Goods;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

/**
 * The goods may be exchanged: the confirm screen opens with them.
 */
class ExchangeResponseCallback extends BaseJsonCallback {

	final StarShopDetailActivity activity;
	private final Goods goods;

	ExchangeResponseCallback(StarShopDetailActivity activity, DialogCallback callback, Goods goods) {
		super(callback);
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public void onSuccess(String response) {
		Intent intent = new Intent(activity, GoodsConfirmActivity.class);
		intent.putExtra("goods", goods);
		activity.startActivity(intent);
	}
}
