/*
 * Confirm button on the goods confirm screen; it hands the exchange to the screen's
 * submitExchange.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

class ExchangeClickListener2 implements View.OnClickListener {

	final GoodsConfirmActivity activity;

	ExchangeClickListener2(GoodsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitExchange();
	}
}
