/*
 * Tells taps from vertical swipes on one view; attach registers this object as both its touch and
 * click listener. On release, onTouch calls onSwipeDown or onSwipeUp when vertical travel passes a
 * 48 dp threshold and outweighs horizontal travel. Otherwise it calls performClick if the finger
 * ended within 24 dp of where it went down. onClick checks the same 24 dp box against the stored
 * points before calling onTap.
 */
package com.obsario.program;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可以处理滑动手势和点击事件。
 */
public abstract class SwipeClickListener implements View.OnClickListener, View.OnTouchListener {

    private float downX;
    private float downY;
    private float upX;
    private float upY;
    /**
     * Computed from the first touch event, because converting dp needs a Context; a value below 1
     * means not yet computed.
     */
    private float swipeThreshold;

    /**
     * 用户执行了点击操作。
     */
    public abstract void onTap(View view);

    /**
     * 用户执行了向上快速滑动手势。
     */
    public void onSwipeUp(View view) {}

    /**
     * 用户执行了向下快速滑动手势。
     */
    public void onSwipeDown(View view) {}

    public void attach(View v) {
        v.setOnTouchListener(this);
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        float px = ViewUtils.dpToPx(v.getContext(), 24);
        RectF frame = new RectF(this.downX - px, this.downY - px, this.downX + px, this.downY + px);
        if (frame.contains(this.upX, this.upY)) {
            this.onTap(v);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.swipeThreshold < 1) {
            this.swipeThreshold = ViewUtils.dpToPx(v.getContext(), 48);
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            this.downX = event.getX();
            this.downY = event.getY();
            break;
        case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture zeroes the up point, so a later onClick tests against (0,0).
            this.upX = this.upY = 0;
            break;
        case MotionEvent.ACTION_UP:
            this.upX = event.getX();
            this.upY = event.getY();
            float deltaX = this.upX - this.downX;
            float deltaY = this.upY - this.downY;
            boolean swipe = false;
            // Example at density 2, where the threshold is 96 px: 150 px down and 40 px right is a
            // down swipe. 150 px down and 200 px right is not, and falls through to the tap check.
            if (deltaY > this.swipeThreshold) {
                if (deltaY > Math.abs(deltaX)) {
                    this.onSwipeDown(v);
                    swipe = true;
                }
            } else if (deltaY < -this.swipeThreshold) {
                if (deltaY < -Math.abs(deltaX)) {
                    this.onSwipeUp(v);
                    swipe = true;
                }
            }
            if (!swipe) {
                float px = ViewUtils.dpToPx(v.getContext(), 24);
                RectF frame = new RectF(this.downX - px, this.downY - px, this.downX + px,
                        this.downY + px);
                if (frame.contains(this.upX, this.upY)) {
                    v.performClick();
                }
            }
            // Consuming ACTION_UP keeps the view from running its own click handling, so
            // performClick above is the only route to onClick from a touch.
            return true;
        }
        return false;
    }
}
