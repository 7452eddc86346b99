/*
 * Gives empty bodies for all three animation events, so a subclass overrides only the ones it
 * needs.
 */
package com.obsario.program;

import android.view.animation.Animation;

/**
 * Animation listener whose subclasses take the events they need (mostly the end).
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
