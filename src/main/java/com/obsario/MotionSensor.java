/*
 * Abstract base for accelerometer motion detection: start() registers a ShakeListener on the
 * default accelerometer and arms a 500 ms reset window, while stop() unregisters it and pushes the
 * timeout out of reach. Subclasses supply onMotionDetected and onMotionEnded. The detection state
 * (thresholds, timestamps, sample count, last values) is package-visible, and ShakeListener
 * receives this instance.
 */
package com.obsario;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.SystemClock;

public abstract class MotionSensor {

	protected SensorManager sensorManager;
	private Activity activity;
	private int sensorDelay = 5;

	public MotionSensor(Activity activity) {
		this.activity = activity;
		sensorManager = (SensorManager) this.activity
				.getSystemService("");
	}

	boolean active;

	public void stop() {
		active = false;
		// Long.MAX_VALUE is a deadline uptimeMillis never reaches.
		timeoutAt = Long.MAX_VALUE;
		try {
			sensorManager.unregisterListener(sensorListener);
		} catch (Exception e) {
		}
	}

	public void start() {
		active = true;
		if (this.sensorManager != null) {
			try {
				// Unregistering first keeps repeated start() calls from registering the listener
				// twice.
				this.sensorManager.unregisterListener(sensorListener);
			} catch (Exception e) {
			}
			this.sensorManager.registerListener(
					sensorListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
		scheduleReset(500);
	}

	final float thresholds[] = new float[] { 2.0f, 2.5f, 0.5f };
	long lastEventAt;
	long timeoutAt;
	int sampleCount;
	float[] lastValues = new float[3];
	long startedAt;

	/**
	 * Sets the deadline to now plus interval on the uptime clock, zeroes the last readings and
	 * sample count, and restores sensorDelay to 5, or 4 on one specific device model.
	 */
	final void scheduleReset(long interval) {
		timeoutAt = SystemClock.uptimeMillis() + interval;
		lastValues[0] = 0.0f;
		lastValues[1] = lastValues[0];
		lastValues[2] = lastValues[0];
		sensorDelay = 5;
		if (Build.MODEL.equals(Strings.decode("", ""))) {
			sensorDelay = 4;
		}
		sampleCount = 0;
	}

	private SensorEventListener sensorListener = new ShakeListener(this);

	protected abstract void onMotionDetected();

	protected abstract void onMotionEnded();
}
