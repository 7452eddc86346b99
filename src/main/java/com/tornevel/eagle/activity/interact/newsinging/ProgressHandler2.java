package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

	@SuppressLint("HandlerLeak")
	class ProgressHandler2 extends Handler {

			final RoundProgressBar progressBar;

			ProgressHandler2(RoundProgressBar progresBar) {
				progressBar = progresBar;
				
			}

			@Override
			public void handleMessage(Message msg) {
				// Each 256 message adds one increment; once currentValue passes targetValue,
				// ticking stops, targetValue takes finalValue and the timer is dropped so no
				// further ticks arrive.
				if (msg.what == 256) {
					if (progressBar.running == true) {
						progressBar.currentValue = progressBar.currentValue + progressBar.increment;
						progressBar.setProgress((int) progressBar.currentValue);

						if (progressBar.currentValue > progressBar.targetValue) { // 如果某一次的进度已经超出了目标值, 下一次不再执行目前这次的累加过程 
							progressBar.running = false;
							progressBar.targetValue = progressBar.finalValue;
							if (progressBar.timer != null) {
								progressBar.timer.cancel();
								progressBar.timer = null;
							}
						}
					}
				}
			}
		}
