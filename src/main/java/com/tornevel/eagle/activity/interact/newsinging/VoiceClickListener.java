/*
 * Plays the logo music in place of whatever sound the main activity's shared mediaPlayer was
 * holding.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.media.MediaPlayer;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

import java.io.IOException;

/** Click listener for the voice button; plays the logo music. */
class VoiceClickListener implements View.OnClickListener {
    final NewSingingMainActivity activity;

    VoiceClickListener(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(activity, "klj271xsdsy-06voice");
        if (null != activity.mediaPlayer
                && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
        }
        // The old player is released before the field is overwritten, so its resources are freed
        // instead of being left with an object nothing can reach.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
        }
        activity.mediaPlayer = MediaPlayer.create(activity,
                R.raw.newsinglogomusic);
        // stop and then prepare return the newly created, already prepared player to the prepared
        // state, and start then plays it. A failure in any of these steps is only logged.
        if (null != activity.mediaPlayer) {
            activity.mediaPlayer.stop();
        }
        try {
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
