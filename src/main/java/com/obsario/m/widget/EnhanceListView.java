/*
 * ListView with the three usual constructors, for code and for layout inflation, plus one hook for
 * subclasses.
 */
package com.obsario.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view of the module; subclasses say how far the list may be pulled past its ends.
 */
public class EnhanceListView extends ListView {

	public EnhanceListView(Context context) {
		super(context);
	}

	public EnhanceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EnhanceListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 0 here allows no pull past the ends; a subclass returns a larger offset to allow one.
	 */
	protected float getOverScrollOffset() {
		return 0;
	}
}
