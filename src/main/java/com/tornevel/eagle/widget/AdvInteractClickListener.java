/*
 * Handles a click on an interaction advert. It records the click through the pager, then opens an
 * interaction through InteractNavigator using the pager's context.
 */
package com.tornevel.eagle.widget;

import android.view.View;

import com.tornevel.eagle.advert.InteractNavigator;
import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.model.InteractBean;

class AdvInteractClickListener implements View.OnClickListener {

	final View3Pagers pagers;
	private final AdvBean adv;
	private final int position;

	AdvInteractClickListener(View3Pagers pagers, AdvBean adv, int position) {
		this.pagers = pagers;
		this.adv = adv;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String id = adv.id;
		pagers.trackAdClick(position, id);
		// A new InteractBean is built on every click. programType takes the advert's
		// jumpParamOrUrl, the title comes from jumpParamOrUrlTitle, and htmlLink takes the
		// advert's url.
		InteractBean interact = new InteractBean();
		interact.programId = adv.pgId;
		interact.programTitle = adv.jumpParamOrUrlTitle;
		interact.programType = adv.jumpParamOrUrl;
		interact.htmlLink = adv.url;
		InteractNavigator.launchInteract(pagers.context, interact);
	}

}
