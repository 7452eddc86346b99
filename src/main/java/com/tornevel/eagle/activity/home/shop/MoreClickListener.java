/*
 * One object serves as both the button listener and the dialog item listener. A tap on the more
 * button builds a two-item dialog with this object as its item handler.
 */
package com.tornevel.eagle.activity.home.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * The shop's more button: 我的兑换 opens the exchange records, 我想要的 the goods the user follows.
 */
class MoreClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final StarShopActivity activity;

	MoreClickListener(StarShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setItems(new String[] { "我的兑换", "我想要的" }, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any index other than 0 opens the followed-goods list, so the dialog has to keep exactly
		// these two rows.
		activity.startActivity(new Intent(activity, which == 0 ? MyExchangeActivity.class : GoodsCollectionActivity.class));
	}
}
