/*
 * Updates the LocalMusicPlayer's seek bar and time label from the media player's current position.
 * It skips the work when there is no player or the duration is not positive.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

class ProgressUpdateHandler extends Handler {
    final LocalMusicPlayer owner;

    ProgressUpdateHandler(LocalMusicPlayer outer) {
        this.owner = outer;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (this.owner.mediaPlayer != null) {
            int position = this.owner.mediaPlayer.getCurrentPosition();
            int duration = this.owner.mediaPlayer.getDuration();
            if (duration > 0) {
                // Scales the position to the bar's range: max 100, position 30000 ms and duration
                // 120000 ms give 25.
                long pos = this.owner.seekBar.getMax() * position / duration;
                this.owner.seekBar.setProgress((int)pos);
                // shows the remaining play time
                this.owner.timeView.setText(LocalMusicPlayer.formatTime(duration - position).toString());
            }
        }
    }
}
