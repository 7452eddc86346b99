/*
 * An ImageView that draws its image only while showContent is true. The flag starts false, so only
 * the background shows until setShowContent(true) is called.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StatusImage extends ImageView {

    private boolean showContent;

    public StatusImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StatusImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusImage(Context context) {
        super(context);
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
        // postInvalidate lets the flag be changed from a thread other than the UI thread, followed
        // by a redraw in the new state.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showContent) {
            super.onDraw(canvas);
        }
    }
}
