/*
 * Plays the replay sound, then opens the video review page in an H5 screen after setting the
 * activity's url to defaultUrl and its title2 to the review title.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.media.MediaPlayer;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

import java.io.IOException;

/** Click listener for the video replay button. */
class VideoReplayClickListener implements View.OnClickListener {
    final NewSingingMainActivity activity;

    VideoReplayClickListener(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(activity, "klj271xsdsy-04video");
        // Any sound that is playing is paused before a new player takes over the activity's
        // mediaPlayer field.
        if (null != activity.mediaPlayer
                && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
        }
        activity.mediaPlayer = MediaPlayer.create(activity,
                R.raw.newsingshipinback);
        // create returns a player that is already prepared; stop and then prepare return it to the
        // prepared state before start runs.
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
        // The page opens even if playback threw, because those exceptions are only logged.
        activity.url = activity.defaultUrl;
        activity.title2 = "视频回顾";
        activity.openH5Activity();
    }

}
