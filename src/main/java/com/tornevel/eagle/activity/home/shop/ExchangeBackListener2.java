/*
 * Back button handler for the exchange list screen; finish closes the screen without going through
 * onBackPressed.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

class ExchangeBackListener2 implements View.OnClickListener {

	final MyExchangeActivity activity;

	ExchangeBackListener2(MyExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
