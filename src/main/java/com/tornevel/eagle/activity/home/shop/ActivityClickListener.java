/*
 * Opens the in-app web page for the goods' related activity, with its title and shared URL as
 * extras.
 */
package com.tornevel.eagle.activity.home.shop;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.other.UrlDetailActivity;

/**
 * The related activity's name opens its page.
 */
class ActivityClickListener implements View.OnClickListener {

	final GoodsConfirmActivity activity;

	ActivityClickListener(GoodsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UrlDetailActivity.class);
		// Both values are read when the click happens, from the goods the confirm screen holds, so
		// goods must be set by then.
		intent.putExtra("title", activity.goods.activityTitle);
		intent.putExtra("url", activity.goods.sharedUrl);
		activity.startActivity(intent);
	}
}
