/*
 * Abandons the current round. It reports a control event, closes the loading dialog, stops any
 * playing music, and returns to NewleveActivity with "guankashu" set to "2" and the score. It then
 * resets "idcar" and finishes this activity.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

class RetryClickListener implements View.OnClickListener {
    final NewSingingEveryActivity activity;

    RetryClickListener(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControlEvent(activity, " ", "klj241xsdmrcg1-01bk", " ", " ", " ");
        activity.loadingDialog.cancel();
        // Playback is stopped before startActivity and finish, so audio from this screen ends
        // before the level screen opens.
        if (activity.audioHelper.mediaPlayer.isPlaying()) {
            activity.audioHelper.stop();
        }
        Intent retryIntent = new Intent();
        retryIntent.putExtra("jifen", activity.score);
        retryIntent.putExtra("guankashu", "2");
        retryIntent.setClass(activity, NewleveActivity.class);
        PreferenceUtil.putInt("idcar", 0);
        activity.startActivity(retryIntent);
        activity.finish();
    }
}
