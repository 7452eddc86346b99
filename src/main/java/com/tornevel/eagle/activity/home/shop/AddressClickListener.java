/*
 * Click handler for the address row of the goods confirm screen; it only navigates, through the
 * screen's jumpTo helper.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

import com.tornevel.eagle.activity.home.AddressActivity;

/**
 * Opens the receiving address editor; onResume shows the saved address on return.
 */
class AddressClickListener implements View.OnClickListener {

	final GoodsConfirmActivity activity;

	AddressClickListener(GoodsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.jumpTo(AddressActivity.class);
	}
}
