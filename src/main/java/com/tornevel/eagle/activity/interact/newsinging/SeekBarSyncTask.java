/*
 * Timer task that runs on the Timer's own thread and only signals progressHandler, leaving the
 * seek bar update to that handler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

class SeekBarSyncTask extends TimerTask {
    final LocalMusicPlayer owner;
    private final Timer timer;
    private final SeekBar seekBar;

    SeekBarSyncTask(LocalMusicPlayer outer, Timer timer, SeekBar seekBar) {
        this.owner = outer;
        this.timer = timer;
        this.seekBar = seekBar;
    }

    @Override
    public void run()
    {
        if (this.owner.mediaPlayer == null) {
            // A missing player cancels the whole Timer, so this task and any others on it stop for
            // good.
            this.timer.cancel();
        } else if ((this.owner.mediaPlayer.isPlaying()) && (!this.seekBar.isPressed()))
        {
            // the user is not dragging the bar, so refresh it
            this.owner.progressHandler.sendEmptyMessage(0);
        }
    }
}
