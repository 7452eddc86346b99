/*
 * Opens the shake result for its stored bean when the animation it listens to ends. The start and
 * repeat callbacks do nothing.
 */
package com.tornevel.eagle.activity.shake;

import android.view.animation.Animation;

import com.tornevel.eagle.model.ShakeResponseBean;

/**
 * When the shake text has slid in, the shake result opens.
 */
class ShakeTextAnimationListener implements Animation.AnimationListener {

	final ShakeActivity activity;
	/**
	 * The bean is fixed when the listener is built, so the result shown belongs to the shake that
	 * started this animation.
	 */
	private final ShakeResponseBean bean;

	ShakeTextAnimationListener(ShakeActivity activity, ShakeResponseBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.openShakeResult(bean);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
