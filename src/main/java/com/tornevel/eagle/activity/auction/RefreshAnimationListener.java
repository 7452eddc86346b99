/*
 * Clears the animation from the activity's refresh view once it ends, which leaves the icon at
 * rest; start and repeat events are ignored.
 */
package com.tornevel.eagle.activity.auction;

import android.view.animation.Animation;

/**
 * The refresh icon stops turning when its turn ends.
 */
class RefreshAnimationListener implements Animation.AnimationListener {

	final AuctionDetailActivity activity;

	RefreshAnimationListener(AuctionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.refresh.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
