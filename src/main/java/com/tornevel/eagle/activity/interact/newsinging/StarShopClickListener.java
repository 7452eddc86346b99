/*
 * Opens StarShopActivity when the banner advert has jumpType "1". It reports the same control key
 * as AdvClickListener.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;

/**
 * 商城事件
 */
class StarShopClickListener implements View.OnClickListener {

	final AdvCallback owner;
	StarShopClickListener(AdvCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(owner.activity, "klj271xsdsy-05ad");
		Intent intent = new Intent();
		// The showBackBtn extra is set to true for StarShopActivity to read.
		intent.putExtra("showBackBtn", true);
		intent.setClass(owner.activity, StarShopActivity.class);
		owner.activity.startActivity(intent);
	}
}
