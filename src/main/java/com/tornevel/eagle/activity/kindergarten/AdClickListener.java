/*
 * Opens StarShopActivity from KindergartenInfoZan with "showBackBtn" true and the activity's
 * current tag.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.home.shop.StarShopActivity;

/**
 * The cheer picture opens the star shop, as the home page's star button does.
 */
class AdClickListener implements View.OnClickListener {
	final KindergartenInfoZan activity;

	AdClickListener(KindergartenInfoZan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StarShopActivity.class);
		intent.putExtra("showBackBtn", true);
		intent.putExtra("tag", activity.tag);
		// The info screen is not finished, so back from the shop returns to it.
		activity.startActivity(intent);
	}
}
