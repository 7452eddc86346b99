/*
 * Toggles playback from the control bar. It swaps the button icon to show the next available
 * action and broadcasts AudioPlayService's pause or resume action. It also sets the activity's
 * hasChanges to true when resuming and false when pausing.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.view.View;

/**
 * 播放或暂停
 *
 */

class PlayPauseClickListener implements View.OnClickListener {
    final AudioControlBar audioControlBar;
    PlayPauseClickListener(AudioControlBar ds)
    {
        audioControlBar = ds;
    }

    @Override
    public void onClick(View view) {
        if (audioControlBar.isPlaying)
        {
            // 发送暂停命令
            audioControlBar.playButton.setImageDrawable(audioControlBar.context.getResources().getDrawable(audioControlBar.resFinder.getDrawableId("play")));
            Intent intent = new Intent(AudioPlayService.ACTION_PAUSE);
            audioControlBar.context.sendBroadcast(intent);
            ((EnglishLearningDetailActivity) audioControlBar.context).hasChanges = false;

        }
        else
        {
            // 发送继续命令
            audioControlBar.playButton.setImageDrawable(audioControlBar.context.getResources().getDrawable(audioControlBar.resFinder.getDrawableId("pause")));
            Intent intent = new Intent(AudioPlayService.ACTION_RESUME);
            audioControlBar.context.sendBroadcast(intent);
            ((EnglishLearningDetailActivity) audioControlBar.context).hasChanges = true;

        }
        // The flag flips only after the branch, so the branch sees the state from before the
        // click: pressing while playing sends pause and leaves isPlaying false.
        audioControlBar.isPlaying = !audioControlBar.isPlaying;
    }
}
