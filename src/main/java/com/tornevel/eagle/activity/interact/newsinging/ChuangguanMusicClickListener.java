/*
 * Starts the challenge for a logged-in user. After reporting the tap, it plays a short sound and
 * loads the quiz entry. The new sound replaces the media player held by the activity reached
 * through the MessageHandler, and the old player is released first.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.media.MediaPlayer;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;

import java.io.IOException;

/** Plays the challenge sound and loads the quiz if the user is logged in. */
class ChuangguanMusicClickListener implements View.OnClickListener {
    final MessageHandler outer;

    ChuangguanMusicClickListener(MessageHandler activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(this.outer.activity, "klj271xsdsy-02live1");
        // If the login check fails, the method returns before any sound plays or any quiz loads.
        if (!AppUtils.checkLogin(this.outer.activity)) {
            return;
        }
        if (outer.activity.mediaPlayer != null && outer.activity.mediaPlayer.isPlaying()) {
            outer.activity.mediaPlayer.pause();
        }
        if (outer.activity.mediaPlayer != null) {
            outer.activity.mediaPlayer.release();
        }
        outer.activity.mediaPlayer = MediaPlayer.create(outer.activity, R.raw.newsingchuangguan);
        // MediaPlayer.create returns a player that is already prepared; stop and then prepare
        // bring it back to the prepared state so that start can run.
        if (null != outer.activity.mediaPlayer) {
            outer.activity.mediaPlayer.stop();
        }
        try {
            outer.activity.mediaPlayer.prepare();
            outer.activity.mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even when playback threw, because both exceptions are only logged.
        outer.activity.loadQuizEntry();
    }

}
