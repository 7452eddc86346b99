package com.tornevel.eagle.activity.home.shop;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final GoodsConfirmActivity activity;

	BackClickListener(GoodsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
