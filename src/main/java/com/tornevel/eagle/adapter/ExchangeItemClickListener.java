/*
 * Opens MyExchangeDetailActivity with the whole captured Exchange as the "exchange" extra, so
 * Exchange must be a type that putExtra accepts.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.home.shop.MyExchangeDetailActivity;
import com.tornevel.eagle.model.Exchange;

/**
 * 打开兑换详情
 */
class ExchangeItemClickListener implements View.OnClickListener {
	final Context context;
	private final Exchange exchange;

	ExchangeItemClickListener(Context context, Exchange exchange) {
		this.context = context;
		this.exchange = exchange;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, MyExchangeDetailActivity.class);
		intent.putExtra("exchange", exchange);
		context.startActivity(intent);
	}
}
