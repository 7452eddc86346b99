/*
 * Turns the sensor's shake start and shake end into calls of page functions on the bridge's
 * WebView through CallbackDispatcher.
 */
package com.obsario;

import android.app.Activity;

/**
 * Shake detection for the page: tells the page when a shake starts and ends.
 */
class ShakeMotionDetector extends MotionSensor {
    final NativeBridge bridge;

    ShakeMotionDetector(NativeBridge bridge, Activity activity) {
        super(activity);
        this.bridge = bridge;
    }

    @Override
    protected void onMotionDetected() {
        // Target and method names both come from Strings.decode; the call passes no arguments.
        CallbackDispatcher.dispatch(bridge.webView, Strings.decode("", ""), Strings.decode("", ""));
    }

    @Override
    protected void onMotionEnded() {
        CallbackDispatcher.dispatch(bridge.webView, Strings.decode("", ""), Strings.decode("", ""));
    }
}
