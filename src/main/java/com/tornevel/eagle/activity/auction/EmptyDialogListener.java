/*
 * Cancel action for the missing-address prompt. onAction does nothing, so the bid is simply
 * dropped.
 */
package com.tornevel.eagle.activity.auction;

import com.tornevel.eagle.util.DialogUtils;

class EmptyDialogListener implements DialogUtils.Callback {
	final AuctionDetailActivity activity;

	EmptyDialogListener(AuctionDetailActivity auctionDetailActivity) {
		activity = auctionDetailActivity;
	}

	@Override
	public void onAction() {

	}
}
