/*
 * Opens StarShopDetailActivity with only the goods id under "goodsId". GoodsAdapter and
 * GoodsCollectionAdapter both use it.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.home.shop.StarShopDetailActivity;

/**
 * 打开商品详情
 */
class GoodsItemClickListener implements View.OnClickListener {
	final Context context;
	private final String goodsId;

	GoodsItemClickListener(Context context, String goodsId) {
		this.context = context;
		this.goodsId = goodsId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, StarShopDetailActivity.class);
		intent.putExtra("goodsId", goodsId);
		context.startActivity(intent);
	}
}
