/*
 * Holds the AudioPlayService and works on its package-private player and status directly.
 * mediaPlayer is null after onDestroy, hence the check. playStatus needs no check, because the
 * player only plays after playFromIntent has created playStatus.
 */
package com.tornevel.eagle.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 电话状态监听，电话时暂停
 *
 */

class PhoneCallStateListener extends PhoneStateListener {
    final AudioPlayService audioPlayService;
    PhoneCallStateListener(AudioPlayService ds)
    {
        audioPlayService = ds;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Only ringing pauses playback, and status 2 marks it paused; playback is not resumed when
        // the call ends.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (audioPlayService.mediaPlayer != null && audioPlayService.mediaPlayer.isPlaying()) {
                audioPlayService.mediaPlayer.pause();
                audioPlayService.playStatus.status = 2; // paused
            }
        }
        super.onCallStateChanged(state, incomingNumber);
    }

}
