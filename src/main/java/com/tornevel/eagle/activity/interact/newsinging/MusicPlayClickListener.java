/*
 * Toggles playback. A tap while audioHelper's player is playing stops it. Otherwise the play
 * button is set to full opacity (alpha 255) and loading starts again.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class MusicPlayClickListener implements View.OnClickListener {
    final NewSingingEveryActivity activity;

    MusicPlayClickListener(NewSingingEveryActivity activity) {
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
