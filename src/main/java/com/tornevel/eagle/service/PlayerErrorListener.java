/*
 * On a player error this stops the progress loop, marks the clip paused and sends one status
 * broadcast, which reads the failed player's duration and position.
 */
package com.tornevel.eagle.service;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayService audioPlayService;
    PlayerErrorListener(AudioPlayService ds)
    {
        audioPlayService = ds;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        audioPlayService.handler.removeCallbacks(audioPlayService.progressTask);
        audioPlayService.playStatus.status = 2; // paused
        audioPlayService.broadcastPlayStatus();

        // Returning false lets MediaPlayer also call its completion listener, which handles
        // repeats and the final status.
        return false;
    }
}
