/*
 * Alert dialog that shows the time left until finishedTime, refreshes it every second through
 * TickTimer and dismisses itself when the timer finishes.
 */
package com.tornevel.eagle.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;

import com.tornevel.eagle.util.DateUtils2;

/**
 * 倒计时dialog
 */
public class CountdownDialog extends AlertDialog {
	public CountdownDialog(Context context, long currentTime, long finishedTime) {
		super(context);
		setCanceledOnTouchOutside(false);
		setTitle("");
		// Both times are in milliseconds, for example 70000 minus 10000 gives 60000 ms, shown at
		// once and then counted down in 1000 ms ticks.
		final long time = finishedTime - currentTime;
		setMessage(DateUtils2.formatDuration(time));
		TickTimer timer = new TickTimer(time, 1000);
		timer.start();
		this.setOnDismissListener(new CountdownDismissListener(this, timer));
	}

	class TickTimer extends CountDownTimer {

		public TickTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String timeString = DateUtils2.formatDuration(millisUntilFinished);
			setMessage(timeString);
		}

		@Override
		public void onFinish() {
			dismiss();
		}

	}
	
}
