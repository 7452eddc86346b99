/*
 * Animation listener that, when the animation ends, hides the page's loading view and detaches it
 * from its parent, so the view leaves the hierarchy only after its animation has finished.
 */
package com.obsario;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

class ViewRemover implements Animation.AnimationListener {
	final PageWebViewClient owner;

	ViewRemover(PageWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.page.loadingView
				.setVisibility(View.GONE);
		((ViewGroup) owner.page.loadingView
				.getParent())
				.removeView(owner.page.loadingView);
	}
}
