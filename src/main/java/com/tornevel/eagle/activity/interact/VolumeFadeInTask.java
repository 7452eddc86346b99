/*
 * Timer step that raises StoneActivity's player volume by 0.1 per run while it plays, stays under
 * 0.5 and fadingIn is set; once any check fails, it cancels fadeInTimer and fadeInTask, ending the
 * ramp.
 */
package com.tornevel.eagle.activity.interact;

import java.util.TimerTask;

/**
 * 声音渐出
 */
class VolumeFadeInTask extends TimerTask {

    final StoneActivity activity;

    VolumeFadeInTask(StoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()
                && activity.volume < 0.5f && activity.fadingIn) {
            activity.volume = activity.volume + 0.1f;
            activity.mediaPlayer.setVolume(activity.volume, activity.volume);
        } else {
            if (activity.fadeInTimer != null) {
                activity.fadeInTimer.cancel();
            }
            if (activity.fadeInTask != null) {
                activity.fadeInTask.cancel();
            }
        }
    }

}
