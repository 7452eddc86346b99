/*
 * A view that draws nothing itself and takes up space only when it has a background. With a
 * background it uses the exact spec size when one is given, and otherwise its suggested minimum
 * size; without a background it measures to 0x0.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SimpleView extends View {

    public SimpleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getBackground() != null) {
            setMeasuredDimension(resolveDimension(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveDimension(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else {
            // Without a background there is nothing to show, so the view collapses.
            setMeasuredDimension(0, 0);
        }
    }

    private static int resolveDimension(int desiredSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                // Only EXACTLY replaces the desired size; AT_MOST and UNSPECIFIED keep the
                // suggested minimum, even when it is larger than an AT_MOST limit.
                desiredSize = size;
                break;
            default:
                break;
        }
        return desiredSize;
    }
}
