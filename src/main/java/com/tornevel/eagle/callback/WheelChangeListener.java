package com.tornevel.eagle.callback;

import com.tornevel.eagle.view.EagleWheelView;

/**
 * The interface Wheel changed listener.
 *
 */
public interface WheelChangeListener {

    /**
     * Change callback.
     *
     * @param wheel    the wheel widget that changed
     * @param oldValue the old wheel value
     * @param newValue the new wheel value
     */
    void onChanged(EagleWheelView wheel, int oldValue, int newValue);
}
