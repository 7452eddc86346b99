/*
 * Subclasses supply getRealCount, the number of distinct pages, alongside PagerAdapter's own
 * getCount.
 */
package com.obsario.program;

import android.support.v4.view.PagerAdapter;

/**
 * Pager adapter whose pages repeat; {@link #getRealCount} is the number of distinct pages.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
	public abstract int getRealCount();
}
