/*
 * Handles a click on an event advert. It records the click through the pager with the advert's
 * position and id, then opens the advert's event details through EventNavigator, using the pager's
 * context.
 */
package com.tornevel.eagle.widget;

import android.view.View;

import com.tornevel.eagle.advert.EventNavigator;
import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.model.EventBean;

class AdvEventClickListener implements View.OnClickListener {

	final View3Pagers pagers;
	private final AdvBean adv;
	private final int position;

	AdvEventClickListener(View3Pagers pagers, AdvBean adv, int position) {
		this.pagers = pagers;
		this.adv = adv;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String id = adv.id;
		pagers.trackAdClick(position, id);
		EventBean activityDetail = adv.activityDetail;
		// The event bean belongs to the advert. Its activityId is overwritten in place with the
		// jump parameter before each launch.
		activityDetail.activityId = adv.jumpParamOrUrl;
		EventNavigator.launchEvent(pagers.context, activityDetail);
	}
}
