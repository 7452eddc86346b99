/*
 * Works the same way: if audioHelper's media player is playing it is stopped. Otherwise
 * playButton's alpha goes to 255, the opaque maximum, and startLoading is called.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class MusicToggleClickListener implements View.OnClickListener {
    final NewSingingEveryActivity activity;

    MusicToggleClickListener(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.audioHelper.mediaPlayer.isPlaying()) {
            activity.audioHelper.stop();
        } else {
            activity.playButton.setAlpha(255);
            activity.startLoading();
        }
    }
}
