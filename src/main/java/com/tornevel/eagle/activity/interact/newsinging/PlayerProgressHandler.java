/*
 * Every message, whatever its what, reads the player's position and duration and maps them onto
 * the seek bar and the time text.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

/**
 * Moves MusicPlayer's seek bar and remaining-time text each time its progress task ticks.
 */
class PlayerProgressHandler extends Handler {
    final MusicPlayer owner;

    PlayerProgressHandler(MusicPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null mediaPlayer makes the message do nothing.
        if (owner.mediaPlayer != null) {
            int position = owner.mediaPlayer.getCurrentPosition();
            int duration = owner.mediaPlayer.getDuration();
            // A non-positive duration is skipped, which also avoids dividing by zero.
            if (duration > 0) {
                // With max 100, position 30000 ms and duration 120000 ms, the bar moves to 25.
                long pos = owner.seekBar.getMax() * position / duration;
                owner.seekBar.setProgress((int) pos);
                owner.timeView.setText(MusicPlayer.formatTime(duration - position));
            }
        }
    }
}
