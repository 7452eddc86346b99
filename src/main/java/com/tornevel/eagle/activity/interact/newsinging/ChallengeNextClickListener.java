/*
 * Closes both dialogs and leaves the current challenge, passing activity.score as "jifen". With
 * action "next" it records level + 1 and reopens NewSingingEveryActivity; any other action goes to
 * NewleveActivity with "guankashu" set to "2".
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class ChallengeNextClickListener implements View.OnClickListener {
    final NewSingingEveryActivity activity;
    private final String action;

    ChallengeNextClickListener(NewSingingEveryActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.cancel();
        activity.loadingDialog.cancel();
        Intent nextIntent = new Intent();
        nextIntent.putExtra("jifen", activity.score);
        // For example, at level 4 the "next" action writes 5 to both "quesjilu" and
        // "newlevelgame". "idcar" is reset to 0 on both branches.
        if (action.equals("next")) {
            PreferenceUtil.putInt("quesjilu", 1 + activity.level);
            PreferenceUtil.putInt("newlevelgame", 1 + activity.level);
            nextIntent.setClass(activity, NewSingingEveryActivity.class);
            PreferenceUtil.putInt("idcar", 0);
        } else {
            PreferenceUtil.putInt("idcar", 0);
            nextIntent.putExtra("guankashu", "2");
            nextIntent.setClass(activity, NewleveActivity.class);
        }
        activity.startActivity(nextIntent);
        activity.finish();
    }
}
