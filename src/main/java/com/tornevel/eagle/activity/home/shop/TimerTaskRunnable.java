/*
 * Reschedules itself on StarShopDetailActivity's handler after each countdown update.
 */
package com.tornevel.eagle.activity.home.shop;

import android.view.View;

/**
 * Ticks the exchange countdown once a second while the counter is shown.
 */
class TimerTaskRunnable implements Runnable {

	final StarShopDetailActivity activity;

	TimerTaskRunnable(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateCountdown();
		// The visibility check runs after updateCountdown, so hiding timeCounterView during that
		// update ends the repost loop.
		if (activity.timeCounterView.getVisibility() == View.VISIBLE) {
			activity.handler.postDelayed(this, 1000);
		}
	}
}
