/*
 * Advances a RoundProgressBar by progressStep on each message 256 while the bar is running. Once
 * progress passes targetProgress, it stops the bar, raises the target to maxProgress, and cancels
 * and clears the timer.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

/**
 * 按步长推进圆形进度条，超过目标值后停止
 * 
 *
 */
class ProgressHandler extends Handler {
    ProgressHandler(RoundProgressBar roundprogressbar) {
        bar = roundprogressbar;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 256) {
            if (this.bar.running) {
                this.bar.currentProgress += this.bar.progressStep;
                this.bar.setProgress((int) this.bar.currentProgress);
                // The test is strictly greater: with step 2 and target 10, the bar keeps running
                // at 10 and stops at 12.
                if (this.bar.currentProgress > this.bar.targetProgress) {
                    bar.running = false;
                    this.bar.targetProgress = this.bar.maxProgress;
                    if (this.bar.timer != null) {
                        this.bar.timer.cancel();//定时器取消
                        this.bar.timer = null;
                    }
                }
            }
        }
    }

    final RoundProgressBar bar;
}
