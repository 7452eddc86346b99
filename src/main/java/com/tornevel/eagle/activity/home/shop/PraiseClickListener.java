/*
 * Toggles creditFlag on the confirm screen and shows the price that goes with it.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

/**
 * Turns the praise discount on or off; the stars to spend follow it.
 */
class PraiseClickListener implements View.OnClickListener {

	final GoodsConfirmActivity activity;

	PraiseClickListener(GoodsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.creditFlag = !activity.creditFlag;
		// With the flag on, the discounted finalPriceCredit is shown; with it off, the full
		// priceCredit. Each tap flips the flag.
		activity.willSpendStarsView.setText(activity.creditFlag ? activity.goods.finalPriceCredit : activity.goods.priceCredit);
	}
}
