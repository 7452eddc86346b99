/*
 * Sensor listener that calls the given callback whenever an accelerometer reading exceeds 17 in
 * magnitude on any axis.
 */
package com.tornevel.eagle.util;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.tornevel.eagle.callback.ConfirmCallback;

/**
 * <br>功能简述:晃动监听器
 */
public class ShakeListener implements SensorEventListener {
	private Activity activity;
	private ConfirmCallback shakeCallback;

	public ShakeListener(Activity activity, ConfirmCallback shakeCallback) {
		this.activity = activity;
		this.shakeCallback = shakeCallback;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		float[] values = event.values;

		if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			// Readings are in m/s², and gravity alone gives about 9.8, so only a sharp jolt passes
			// 17. Every event above the threshold fires the callback, so one shake can fire it
			// several times.
			if ((Math.abs(values[0]) > 17 || Math.abs(values[1]) > 17 || Math.abs(values[2]) > 17)) {
				shakeCallback.onConfirm();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

}
