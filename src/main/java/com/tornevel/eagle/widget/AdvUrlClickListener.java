/*
 * Handles a click on a link advert. It records the click through the pager with the advert's
 * position and id, then opens the link in UrlDetailActivity.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.model.AdvBean;

class AdvUrlClickListener implements View.OnClickListener {

	final View3Pagers pagers;
	private final AdvBean adv;
	private final int position;

	AdvUrlClickListener(View3Pagers pagers, AdvBean adv, int position) {
		this.pagers = pagers;
		this.adv = adv;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String id = adv.id;
		pagers.trackAdClick(position,id);
		// The activity reads its page from the "url" extra and its heading from the "title" extra.
		// Both are taken from the advert's jump fields.
		Intent i3 = new Intent(pagers.context, UrlDetailActivity.class);
		i3.putExtra("url", adv.jumpParamOrUrl);
		i3.putExtra("title", adv.jumpParamOrUrlTitle);
		pagers.context.startActivity(i3);
	}

}
