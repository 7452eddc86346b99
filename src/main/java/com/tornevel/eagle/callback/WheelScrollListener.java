package com.tornevel.eagle.callback;

import com.tornevel.eagle.view.EagleWheelView;

/**
 * The interface Wheel scroll listener.
 *
 */
public interface WheelScrollListener {
    /**
     * Scrolling started.
     *
     * @param wheel the wheel
     */
    void onScrollingStarted(EagleWheelView wheel);

    /**
     * Scrolling finished.
     *
     * @param wheel the wheel
     */
    void onScrollingFinished(EagleWheelView wheel);
}
