/*
 * An ImageSwitcher that can derive its width from its height. When the ratio is positive,
 * onMeasure replaces the width spec with an exact width of height times the ratio before measuring
 * normally.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageSwitcher;

public class XImageSwitcher extends ImageSwitcher {

    /**
     * The default of 1 makes the switcher square unless the ratio is changed.
     */
    private float widthRatio = 1.f;

    public XImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XImageSwitcher(Context context) {
        super(context);
    }

    /**
     * Set the width to height ratio, and the width measure spec will use the
     * {@link MeasureSpec#EXACTLY} mode.
     */
    public void setWidthRatio(float ratio) {
        this.widthRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ratios at or below 0.0001 switch the rule off and keep the parent's width spec; for
        // example, height 300 with ratio 1.5 gives an exact width of 450.
        if (widthRatio > 0.0001) {
            int height = getDefaultSize(0, heightMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * widthRatio),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
