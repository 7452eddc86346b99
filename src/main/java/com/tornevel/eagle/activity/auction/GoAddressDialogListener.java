/*
 * Action for the missing-address prompt that opens AddressActivity. Nothing resumes the bid
 * afterwards, so the user must tap a bid button again once the address is saved.
 */
package com.tornevel.eagle.activity.auction;

import android.content.Intent;

import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.activity.home.AddressActivity;

class GoAddressDialogListener implements DialogUtils.Callback {
	final AuctionDetailActivity activity;

	GoAddressDialogListener(AuctionDetailActivity auctionDetailActivity) {
		activity = auctionDetailActivity;
	}

	@Override
	public void onAction() {
		Intent intent = new Intent(activity,AddressActivity.class);
		activity.startActivity(intent);
	}
}
