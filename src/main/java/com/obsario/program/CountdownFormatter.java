/*
 * Formats a number of seconds as minutes and seconds in one color.
 */
package com.obsario.program;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

/**
 * The time a user has watched, as minutes and seconds in the given color.
 */
public class CountdownFormatter {
	public static CharSequence formatCountdown(Context context, int seconds, int color) {
		// 125 seconds gives "02:05"; minutes past 99 simply take more digits.
		String text = String.format("%02d:%02d", seconds / 60, seconds % 60);
		return TextMeasureUtils.applyStyles(text, new ForegroundColorSpan(color));
	}
}
