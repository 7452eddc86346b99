/*
 * A page indicator that draws a horizontal row of count equally sized dots, using the selected
 * drawable at selectedIndex and the normal drawable elsewhere. Each dot is 6dp with half a dot of
 * spacing between dots. onMeasure sizes the view to fit exactly that row, and onDraw lays the dots
 * out left to right with the same arithmetic.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.obsario.program.ResourceIds;
import com.obsario.program.ViewUtils2;

public class IndicateView extends View {

    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private int   selectedIndex;
    private int   count;
    private int   indicatorSize;
    private int   spacing;

    public IndicateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public IndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        Context context = getContext();
        Resources resources = context.getResources();
        normalDrawable = resources.getDrawable(ResourceIds.drawable.getIdentifier(context, ""));
        selectedDrawable = resources.getDrawable(ResourceIds.drawable.getIdentifier(context, ""));
        indicatorSize = ViewUtils2.dpToPx(context, 6.0F);
        // Spacing is half the dot size by integer division, so 6px dots get 3px gaps.
        spacing = indicatorSize / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (count > 0) {
            // The width is count dots plus count - 1 gaps; for example, 4 dots of 6px with 3px
            // gaps give 24 + 9 = 33.
            int width = indicatorSize * (count - 1) + indicatorSize;
            if (count > 1) {
                width += (count - 1) * spacing;
            }
            setMeasuredDimension(width, indicatorSize);
        } else {
            // With no dots, the view keeps super's width but still reserves one dot of height.
            setMeasuredDimension(getMeasuredWidth(), indicatorSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count > 0) {
            Drawable normalDrawable = this.normalDrawable;
            Drawable selectedDrawable = this.selectedDrawable;
            int indicatorSize = this.indicatorSize;
            int spacing = this.spacing;
            int left = 0;

            for (int i = 0; i < count; i++) {
                // A selectedIndex outside 0 to count - 1 leaves every dot drawn with the normal
                // drawable.
                if (i == selectedIndex) {
                    selectedDrawable.setBounds(left, 0, left + indicatorSize, 0 + indicatorSize);
                    selectedDrawable.draw(canvas);
                    left += indicatorSize;
                } else {
                    normalDrawable.setBounds(left, 0, left + indicatorSize, 0 + indicatorSize);
                    normalDrawable.draw(canvas);
                    left += indicatorSize;
                }
                // The gap is added after every dot, including the last, and nothing is drawn after
                // it.
                left += spacing;
            }
        }
    }
}
