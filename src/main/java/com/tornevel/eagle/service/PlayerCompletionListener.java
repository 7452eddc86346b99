/*
 * Decides what follows the end of a clip from repeatTimes and playCount. It either replays through
 * the service's playAudio3 or, once the count is reached, fills playStatus and broadcasts the
 * final status itself. It bypasses broadcastPlayStatus, whose refresh would read the just-reset
 * player and overwrite playedSeconds. Every replay picks the cached file if the download has
 * finished by then, so a clip that began by streaming switches to local on a later round. All the
 * state read and written here belongs to AudioPlayService.
 */
package com.tornevel.eagle.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.tornevel.eagle.util.Logger;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayService audioPlayService;
    PlayerCompletionListener(AudioPlayService ds)
    {
        audioPlayService = ds;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger.log(AudioPlayService.TAG, "mediaPlayer.onCompletion()");

        // -1: repeat forever
        if (audioPlayService.repeatTimes == -1)
        {
            // playCount is left alone in this branch, so playFromIntent's all-repeats-done test
            // never matches for the same address.
            audioPlayService.resetMediaPlayer();

            // 文件已下载，播放本地文件
            if (audioPlayService.localFile.exists()) {
                // The second argument is true only while the local file does not exist yet.
                audioPlayService.playAudio3(audioPlayService.localFile.getPath(), false);
            }
            // 文件还没下载完成，先播放在线文件
            else {
                // audioInfo is the clip stored by playFromIntent, so the replay streams the same
                // address.
                audioPlayService.playAudio3(audioPlayService.audioInfo.url, true);
            }
        }
        else if (audioPlayService.repeatTimes > 0)
        {
            // playCount counts completed plays. With repeatTimes 3, completions raise it to 1, 2
            // and 3, and the third one ends playback.
            audioPlayService.playCount++;

            // The player is released before the count check, so after the last play mediaPlayer is
            // a fresh, unprepared player while prepared is still true.
            audioPlayService.resetMediaPlayer();

            if (audioPlayService.playCount < audioPlayService.repeatTimes) {
                // 文件已下载，播放本地文件
                if (audioPlayService.localFile.exists()) {
                    audioPlayService.playAudio3(audioPlayService.localFile.getPath(), false);
                }
                // 文件还没下载完成，先播放在线文件
                else {
                    audioPlayService.playAudio3(audioPlayService.audioInfo.url, true);
                }
            }
            // 所有播完了，要通知一下 播放结束了
            else
            {
                // The final status is filled in here; playedSeconds is set to allTime so the clip
                // reports as fully played.
                audioPlayService.playStatus.status = 3; // ended
                audioPlayService.playStatus.totalLength = audioPlayService.totalLength;
                audioPlayService.playStatus.playedSeconds = audioPlayService.playStatus.allTime;
                audioPlayService.playStatus.downloadedLength = audioPlayService.downloadedLength;
                audioPlayService.playStatus.playLocalAudio = audioPlayService.playLocalAudio;
                audioPlayService.playStatus.repeatTimes = audioPlayService.repeatTimes;

                Intent sendIntent = new Intent(AudioPlayService.ACTION_AUDIO_STATUS);
                Bundle bundle = new Bundle();
                bundle.putSerializable("audioStatus", audioPlayService.playStatus);
                sendIntent.putExtras(bundle);
                audioPlayService.sendBroadcast(sendIntent);
            }
        }
        else
        {
            // 恢复默认值
            audioPlayService.repeatTimes = 1;
            // Any repeatTimes of 0 or below other than -1 is reset to 1, and the player is reset
            // without replaying.
            audioPlayService.resetMediaPlayer();
        }
        // Stops the progress loop in every branch, including after a replay has been started.
        audioPlayService.handler.removeCallbacks(audioPlayService.progressTask);
    }
}
