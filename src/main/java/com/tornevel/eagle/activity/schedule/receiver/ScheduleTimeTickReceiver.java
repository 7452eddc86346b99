/*
 * Passes each minute-tick broadcast to a single listener. Other actions are dropped, and so are
 * ticks that arrive before a listener is set.
 */
package com.tornevel.eagle.activity.schedule.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收每分钟一次的时间刷新广播(TIME_TICK)，转给设置的监听器
 */
public class ScheduleTimeTickReceiver extends BroadcastReceiver {

	/**
	 * Only one listener is held: setting a new one replaces the old one, and setting null stops
	 * forwarding.
	 */
	private OnTimeTickListener onTimeTickListener;

	public void setOnTimeTickListener(OnTimeTickListener listener) {
		this.onTimeTickListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_TIME_TICK.equals(intent.getAction()) && onTimeTickListener != null) {
			onTimeTickListener.onTimeTick();
		}
	}
}
