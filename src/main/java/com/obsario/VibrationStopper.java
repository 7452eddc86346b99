/*
 * Cancels the vibrator of the bridge's activity when run, so posting it with a delay ends a
 * repeating pattern on time.
 */
package com.obsario;

import android.content.Context;
import android.os.Vibrator;

/**
 * Ends a repeating vibration once its duration is over.
 */
class VibrationStopper implements Runnable {
    final NativeBridge bridge;

    VibrationStopper(NativeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ((Vibrator) bridge.activity.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }
}
