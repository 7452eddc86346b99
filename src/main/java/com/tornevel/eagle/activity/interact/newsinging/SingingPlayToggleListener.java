/*
 * Play button toggle. It pauses audioHelper while mediaPlayer is playing. Otherwise it sets
 * playButton's alpha to 255 and calls startLoading instead of starting playback directly.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class SingingPlayToggleListener implements View.OnClickListener {

    final NewSingingEveryActivity activity;

    SingingPlayToggleListener(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.audioHelper.mediaPlayer.isPlaying()) {
            activity.audioHelper.pause();
        } else {
            activity.playButton.setAlpha(255);
            activity.startLoading();
        }
    }
}
