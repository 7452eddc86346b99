/*
 * Accelerometer listener that GiftsSensorActivity registers from onResume to onPause. Any reading
 * with one axis over the threshold vibrates the phone and posts message 10 to the activity's
 * handler.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

class ShakeSensorListener implements SensorEventListener {

    final GiftsSensorActivity activity;

    ShakeSensorListener(GiftsSensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float x = values[0]; // x轴方向的重力加速度，向右为正
        float y = values[1]; // y轴方向的重力加速度，向前为正
        float z = values[2]; // z轴方向的重力加速度，向上为正

        // Values are in m/s², and gravity alone gives about 9.8 on one axis at rest, so one axis
        // must reach roughly twice that. Axes are tested separately, not as a combined magnitude:
        // x = 20 passes, while x = y = z = 12 does not. Every qualifying reading during one shake
        // posts its own message.
        int medumValue = 19;// 判定为摇晃的加速度阈值
        if (Math.abs(x) > medumValue || Math.abs(y) > medumValue || Math.abs(z) > medumValue) {

            // 摇晃时手机震动
            activity.vibrator.vibrate(200);

            Message msg = new Message();
            msg.what = 10;
            // 发送消息
            activity.handler.sendMessage(msg);
        }
    }
}
