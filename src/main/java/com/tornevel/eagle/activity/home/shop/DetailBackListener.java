/*
 * The back button in the goods detail header acts like the system back key by calling
 * onBackPressed.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

class DetailBackListener implements View.OnClickListener {

	final StarShopDetailActivity activity;

	DetailBackListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
