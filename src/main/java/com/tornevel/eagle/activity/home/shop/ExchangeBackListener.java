/*
 * Back button handler for the exchange detail screen; finish closes the screen without going
 * through onBackPressed.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

class ExchangeBackListener implements View.OnClickListener {

	final MyExchangeDetailActivity activity;

	ExchangeBackListener(MyExchangeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
