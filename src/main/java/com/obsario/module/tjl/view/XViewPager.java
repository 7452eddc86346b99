/*
 * A ViewPager that, with a LoopPagerAdapter, maps item indices into a block shifted by 100 times
 * the real count and reads them back modulo that count, so callers work with 0-based real indices.
 * The one-argument setCurrentItem jumps without animation, and setting an adapter resets the pager
 * to item 0. Attach, detach and visibility changes are passed on to an optional
 * VisibilityListener, and a positive widthRatio fixes the height at the width times the ratio.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.obsario.program.LoopPagerAdapter;
import com.obsario.program.VisibilityListener;

public class XViewPager extends ViewPager {
    
    private VisibilityListener visibilityListener;
    
    private float widthRatio;

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    private int getLoopOffset() {
        int offset = 0;
        if (getAdapter() instanceof LoopPagerAdapter) {
            // For example, 5 real items give an offset of 500, which leaves 500 positions below
            // the first real item.
            offset = 100 * ((LoopPagerAdapter)getAdapter()).getRealCount(); 
        }
        return offset;
    }

    @Override
    public int getCurrentItem() {
        int currentItem = super.getCurrentItem();
        if (getAdapter() instanceof LoopPagerAdapter) {
            // For example, adapter position 503 with 5 real items reports 3.
            currentItem = currentItem % ((LoopPagerAdapter)getAdapter()).getRealCount();
        } else {
            currentItem = super.getCurrentItem();
        }
        return currentItem;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // The item is reduced modulo the adapter's count and then shifted by the loop offset; with
        // no adapter or an empty one, it passes through unchanged. For example, a LoopPagerAdapter
        // with 5 real items and a count of 1000 turns item 2 into position 502.
        super.setCurrentItem(count == 0 ? item : getLoopOffset() + item % count, smoothScroll);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Resets to the first real item, which with a LoopPagerAdapter lands on the loop offset.
        setCurrentItem(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (visibilityListener != null) {
            this.visibilityListener.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is told before super detaches, while the view is still attached, whereas on
        // attach it is told after super.
        if (visibilityListener != null) {
            this.visibilityListener.onDetached();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibilityListener != null) {
            // Window visibility is reported with a null changed view, which tells it apart from
            // changes to the view's own visibility.
            this.visibilityListener.onVisibilityChanged(null, visibility);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// The height spec becomes an exact width times the ratio; for example, width 720 with
    	// ratio 0.5 gives height 360, and the default ratio of 0 leaves the spec unchanged.
    	if (widthRatio > 0.0001) {
    		int width = getDefaultSize(0, widthMeasureSpec);
    		heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * widthRatio),
    				MeasureSpec.EXACTLY);
    	}
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
}
