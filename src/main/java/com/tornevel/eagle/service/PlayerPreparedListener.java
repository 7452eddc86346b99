/*
 * Starts the progress loop once the player reports it is prepared. This is the only shown code
 * that posts progressTask; completion, error and destroy remove it.
 */
package com.tornevel.eagle.service;

import android.media.MediaPlayer;

import com.tornevel.eagle.util.Logger;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayService audioPlayService;
    PlayerPreparedListener(AudioPlayService ds)
    {
        audioPlayService = ds;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Logger.log(AudioPlayService.TAG, "mediaPlayer.onPrepared()");
        // Removing first keeps a single progress loop even if prepare fires again; the first
        // update comes one second later.
        audioPlayService.handler.removeCallbacks(audioPlayService.progressTask);
        audioPlayService.handler.postDelayed(audioPlayService.progressTask, 1000);
    }
}
