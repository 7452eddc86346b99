/*
 * Flags the animation as done and checks again; ExchangeCallback sets the server flag and checks
 * too, so the later of the two shows the result.
 */
package com.tornevel.eagle.activity.home.shop;

/**
 * The lottery animation has run its time; the result shows once the server has answered too.
 */
class DelayedResultTask implements Runnable {

	final GoodsConfirmActivity activity;

	DelayedResultTask(GoodsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.animationFinished = true;
		activity.checkLotteryResult();
	}
}
