/*
 * Turns accelerometer samples into motion start and end calls on a MotionSensor, keeping all state
 * (last values, timestamps, sample count) in that detector. Each sample that is weighed sums
 * weighted per-axis changes; above 14 it counts as a shake.
 */
package com.obsario;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

class ShakeListener implements SensorEventListener {
    final MotionSensor detector;

    ShakeListener(MotionSensor detector) {
        this.detector = detector;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType()==Sensor.TYPE_ACCELEROMETER) {
            long now = SystemClock.uptimeMillis();
            // Samples within 300 ms of timeoutAt or under 50 ms after the last weighed one are
            // skipped, capping weighing at about 20 per second.
            if (now-detector.timeoutAt>=300L&&now-detector.lastEventAt>=50L) {
                detector.lastEventAt = now;
                float[] deltas = new float[3];
                int shakeEnergy = 0;
                float[] values = sensorEvent.values;
                // Sum of weighted per-axis changes since the previous sample
                for (int i = 0; i<3; i++) {
                    // E.g. a change of 5 with threshold 2 gives round(5*0.9) = 5.
                    deltas[i] = Math.round((values[i]-detector.lastValues[i])*(0.45f*detector.thresholds[i]));
                    shakeEnergy = (int) (shakeEnergy+Math.abs(deltas[i]));
                    detector.lastValues[i] = values[i];
                }
                long sinceLastEvent = now-detector.startedAt;
                if (shakeEnergy>14) {
                    // onMotionDetected fires only when sampleCount is exactly 1, raising it to 2;
                    // shakes at least 100 ms after startedAt raise it again and restart the timer.
                    if (detector.sampleCount==1) {
                        detector.sampleCount = detector.sampleCount+1;
                        detector.onMotionDetected();
                    }
                    if (sinceLastEvent>=100L) {
                        detector.sampleCount = detector.sampleCount+1;
                        detector.startedAt = now;
                    }
                } else if (detector.sampleCount<=1||sinceLastEvent<600L) { } else {
                    detector.onMotionEnded();
                    detector.scheduleReset(750L);
                    if (!detector.active) detector.stop();
                }
            }
        }
    }
}
