/*
 * Overlays two small, faint indicator drawables on top of the scrolled content. One sits near the
 * top-left while the content is scrolled down past the margin. The other sits near the bottom-left
 * while more content lies below the visible area. Every constructor calls initIndicators, which
 * loads both drawables and the dp-based sizes once, and draw reads them after the normal
 * ScrollView drawing.
 */
package com.obsario.module.tjl.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.obsario.program.ResourceIds;
import com.obsario.program.ViewUtils2;

public class IndicatableScrollView extends ScrollView {

    private int          margin;
    private int          indicatorSize;
    private Drawable topIndicator;
    private Drawable bottomIndicator;

    public IndicatableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initIndicators(context);
    }

    public IndicatableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIndicators(context);
    }

    public IndicatableScrollView(Context context) {
        super(context);
        initIndicators(context);
    }

    private void initIndicators(Context context) {
        topIndicator = ViewUtils2.getDrawable(context, ResourceIds.drawable.getIdentifier(context, ""));
        bottomIndicator = ViewUtils2.getDrawable(context, ResourceIds.drawable.getIdentifier(context, ""));
        // Alpha 0x25 out of 0xff makes both indicators faint, so the content under them stays
        // readable.
        topIndicator.setAlpha(0x25);
        bottomIndicator.setAlpha(0x25);
        margin = ViewUtils2.dpToPx(context, 8.0F);
        indicatorSize = ViewUtils2.dpToPx(context, 20.0F);
    }

    @Override
    public void draw(Canvas canvas) {
        // The content is drawn first so the indicators are painted on top of it.
        super.draw(canvas);
        int scrollY = getScrollY();
        if (scrollY > margin) {
            int count = canvas.save();
            // Canvas coordinates here are content coordinates, so scrollY is added to keep the
            // indicator fixed just below the visible top edge.
            canvas.translate(margin + getPaddingLeft(), margin + scrollY + Math.min(0, scrollY));
            topIndicator.setBounds(0, 0, indicatorSize, indicatorSize);
            topIndicator.draw(canvas);
            canvas.restoreToCount(count);
        }
        int height = getHeight();
        // The bottom indicator shows while the child reaches at least margin pixels past the
        // visible bottom edge; for example, height 800, scrollY 0 and margin 8 need a child of 808
        // or taller. This requires a child at index 0.
        if (getChildAt(0).getMeasuredHeight() >= height + scrollY + margin) {
            int count = canvas.save();
            canvas.translate(margin + getPaddingLeft(), (height - margin - indicatorSize) + scrollY);
            bottomIndicator.setBounds(0, 0, indicatorSize, indicatorSize);
            bottomIndicator.draw(canvas);
            canvas.restoreToCount(count);
        }
    }
}
