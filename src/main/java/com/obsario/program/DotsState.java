/*
 * Shared drawable state holding the dots array; newDrawable makes a DotsDrawable from it.
 */
package com.obsario.program;

import android.graphics.drawable.Drawable;

/**
 * The shared state of a {@link DotsDrawable}: its dots (alpha, rgb and radius per dot).
 */
class DotsState extends Drawable.ConstantState {
	int[] dots = new int[0];
	int changingConfigurations;

	DotsState(DotsState orig) {
		if (orig != null) {
			// The array is shared, not copied, so both states see element changes; a null original
			// keeps an empty array.
			dots = orig.dots;
			changingConfigurations = orig.changingConfigurations;
		}
	}

	@Override
	public Drawable newDrawable() {
		return new DotsDrawable(dots);
	}

	@Override
	public int getChangingConfigurations() {
		return changingConfigurations;
	}
}
