/*
 * All four effects build an animation and pass it to start, which applies the duration and delay
 * and runs it on the view.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Swaps the news or video page of a tab: the old page leaves and the new one enters, each after a delay.
 * animateOut/animateIn slide the page sideways; fadeOut/fadeIn change its transparency.
 */
class ViewAnimator2 {

	void animateOut(View view, long duration, long delay) {
		// Offsets are relative to the view's own size: moving x from 0 to -1 carries it one full
		// width to the left.
		start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f), duration, delay);
	}

	void animateIn(View view, long duration, long delay) {
		// The view starts one width to the right and ends at its laid-out place.
		start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f), duration, delay);
	}

	void fadeOut(View view, long duration, long delay) {
		start(view, new AlphaAnimation(1f, 0f), duration, delay);
	}

	void fadeIn(View view, long duration, long delay) {
		start(view, new AlphaAnimation(0f, 1f), duration, delay);
	}

	private void start(View view, Animation animation, long duration, long delay) {
		if (view == null) {
			return;
		}
		animation.setDuration(duration);
		// Neither animation sets fillAfter, so once it ends the view returns to its laid-out place
		// and full opacity.
		animation.setStartOffset(delay);
		view.startAnimation(animation);
	}
}
