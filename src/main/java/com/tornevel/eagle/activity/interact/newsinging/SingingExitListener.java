/*
 * Exit button on the song screen. It closes dialog, pauses playback if it is running, then opens
 * NewleveActivity with the score as jifen and guankashu "0" and finishes the song screen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

class SingingExitListener implements View.OnClickListener {

    final NewSingingEveryActivity activity;

    SingingExitListener(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.cancel();
        // mediaPlayer must be non-null here. pause is called only while isPlaying is true, so a
        // stopped player is left alone.
        if (activity.audioHelper.mediaPlayer.isPlaying()) {
            activity.audioHelper.pause();
        }
        Intent intent = new Intent();
        intent.putExtra("jifen", activity.score);
        intent.putExtra("guankashu", "0");
        intent.setClass(activity, NewleveActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
