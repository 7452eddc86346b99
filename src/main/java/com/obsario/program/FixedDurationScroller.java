/*
 * Scroller that ignores any requested duration and scrolls over scrollDuration, always passing it
 * to the five-argument startScroll.
 */
package com.obsario.program;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.obsario.m.widget.BannerViewPager;

public class FixedDurationScroller extends Scroller {
    /**
     * Fixed at 1000 ms; nothing in this class changes it.
     */
    private int scrollDuration = 1000;
    final BannerViewPager pager;

    public FixedDurationScroller(BannerViewPager pager, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.pager = pager;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
