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
				// Each 256 message adds one progressStep; once currentProgress passes targetProgress,
				// ticking stops, targetProgress takes maxProgress and the timer is dropped so no
				// further ticks arrive.
				if (msg.what == 256) {
					if (progressBar.running == true) {
						progressBar.currentProgress = progressBar.currentProgress + progressBar.progressStep;
						progressBar.setProgress((int) progressBar.currentProgress);

						if (progressBar.currentProgress > progressBar.targetProgress) { // 如果某一次的进度已经超出了目标值, 下一次不再执行目前这次的累加过程 
							progressBar.running = false;
							progressBar.targetProgress = progressBar.maxProgress;
							if (progressBar.timer != null) {
								progressBar.timer.cancel();
								progressBar.timer = null;
							}
						}
					}
				}
			}
		}
