/*
 * Closes the star shop screen by finishing the StarShopActivity it was built with, whenever the
 * tapped view calls back.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

class StarShopBackListener implements View.OnClickListener {

	final StarShopActivity activity;

	StarShopBackListener(StarShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
