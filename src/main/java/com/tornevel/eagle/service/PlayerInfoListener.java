/*
 * Maps MediaPlayer info events onto playStatus and pushes each one straight out through
 * broadcastPlayStatus, so the UI gets a status on every event, apart from the progress loop.
 * Buffering end sets status 1 even if the player was paused in between.
 */
package com.tornevel.eagle.service;

import android.media.MediaPlayer;

import com.tornevel.eagle.util.Logger;

class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    final AudioPlayService audioPlayService;
    PlayerInfoListener(AudioPlayService ds)
    {
        audioPlayService = ds;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Status codes here: 0 buffering, 1 playing, 2 paused, 3 ended.
        switch (what)
        {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                audioPlayService.playStatus.status = 0; // buffering
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                audioPlayService.playStatus.status = 1; // playing
                break;
            // 703 is treated as buffering as well; other codes keep the current status but are
            // still broadcast.
            case 703: // network bandwidth info
                audioPlayService.playStatus.status = 0; // buffering
                break;
        }
        audioPlayService.broadcastPlayStatus();
        Logger.log(AudioPlayService.TAG, "setOnInfoListener() what=" + what + " extra=" + extra);
        // false tells MediaPlayer the event was not consumed.
        return false;
    }
}
