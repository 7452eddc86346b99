/*
 * Opens the current advert's url when the banner is tapped, using advBean as AdvCallback last
 * stored it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.util.LogUtils;

/**
 * 广告事件
 */
class AdvClickListener implements View.OnClickListener {

	final AdvCallback owner;
	AdvClickListener(AdvCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(owner.activity, "klj271xsdsy-05ad");
		Intent intent1;
		// A browerType of "out" hands the url to whatever app handles ACTION_VIEW. Any other
		// value, empty included, opens the url inside UrlDetailActivity, with the advert title and
		// url passed as the "title" and "url" extras.
		if ("out".equals(owner.activity.advBean.adv.browerType.toString())) {
			Uri uri = Uri.parse(owner.activity.advBean.adv.url.toString());
			intent1 = new Intent(Intent.ACTION_VIEW, uri);
		} else {
			intent1 = new Intent(owner.activity, UrlDetailActivity.class);
			intent1.putExtra("title", owner.activity.advBean.adv.title.toString());
			intent1.putExtra("url", owner.activity.advBean.adv.url.toString());
		}
		owner.activity.startActivity(intent1);
	}
}
