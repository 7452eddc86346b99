/*
 * A Gallery that turns every fling into a move of one item by replaying it as a left or right
 * d-pad key press, whatever the fling's velocity.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class SlideOnePageGallery extends Gallery {

    public SlideOnePageGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SlideOnePageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int keyCode;
        if (isSwipeRight(e1, e2)) {
            // A rightward swipe brings in the previous item, as d-pad left does; equal x positions
            // count as a leftward swipe.
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        // The key is sent without a KeyEvent object, and returning true reports the fling as
        // handled.
        onKeyDown(keyCode, null);
        return true;
    }

    private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }
}
