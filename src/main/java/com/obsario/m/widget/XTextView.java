/*
 * A TextView that, whenever its text is empty, measures to a height of one pixel and keeps the
 * width the framework measured.
 */
package com.obsario.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class XTextView extends TextView {

	public XTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initAttrs(context, attrs);
	}

	public XTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
	}

	private void initAttrs(Context cxt, AttributeSet attrs) {

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs after super.onMeasure, so the framework's width is kept and only the height is
		// replaced.
		if (getText().length() == 0) {
			setMeasuredDimension(getMeasuredWidth(), 1);
		}
	}
}
