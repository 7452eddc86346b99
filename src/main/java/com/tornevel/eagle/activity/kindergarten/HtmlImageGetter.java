/*
 * Turns each Html image source into a drawable taken from this context's resources.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Html image sources are decimal resource ids; the drawable is drawn at its intrinsic size.
 */
class HtmlImageGetter implements Html.ImageGetter {
	final Context context;

	HtmlImageGetter(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getDrawable(String source) {
		// A source that is not a decimal integer makes parseInt throw a NumberFormatException.
		Drawable drawable = context.getResources().getDrawable(Integer.parseInt(source));
		// The bounds must be set, since the drawable is drawn within them.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
