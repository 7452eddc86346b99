/*
 * When the animation starts, it shows the loading view and removes the progress bar from layout.
 * When it ends, the progress bar is shown again, and the loading view stays visible.
 */
package com.obsario.program;

import android.view.View;
import android.view.animation.Animation;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class ToggleVisibilityAnimationListener extends AnimationEndListener {
	final TingjianlaActivity activity;

	public ToggleVisibilityAnimationListener(TingjianlaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		TingjianlaActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		TingjianlaActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
		TingjianlaActivity.getProgressBar(activity).setVisibility(View.GONE);
	}
}
