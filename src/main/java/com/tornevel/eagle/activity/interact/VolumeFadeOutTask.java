/*
 * Timer step that lowers StoneActivity's player volume by 0.1 per run while it plays and fadingIn
 * is clear, cancelling fadeOutTimer and fadeOutTask once the volume is no longer above 0.
 */
package com.tornevel.eagle.activity.interact;

import java.util.TimerTask;

/**
 * 声音渐弱
 */
class VolumeFadeOutTask extends TimerTask {

    final StoneActivity activity;

    VolumeFadeOutTask(StoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If playback stops or fadingIn is set, a run neither changes the volume nor cancels the
        // timer.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying() && !activity.fadingIn) {
            if (activity.volume > 0.0f) {
                activity.volume = activity.volume - 0.1f;
                activity.mediaPlayer.setVolume(activity.volume, activity.volume);
            } else {
                if (activity.fadeOutTimer != null) {
                    activity.fadeOutTimer.cancel();
                }
                if (activity.fadeOutTask != null) {
                    activity.fadeOutTask.cancel();
                }
            }
        }
    }

}
