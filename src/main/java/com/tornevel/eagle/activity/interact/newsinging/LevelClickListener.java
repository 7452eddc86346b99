/*
 * Closes both dialogs and returns to NewleveActivity with "guankashu" set to "2" and the current
 * score as "jifen". It resets "idcar" to 0 and finishes this activity after starting the next one.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class LevelClickListener implements View.OnClickListener {
    final NewSingingEveryActivity activity;

    LevelClickListener(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.cancel();
        activity.loadingDialog.cancel();
        Intent levelIntent = new Intent();
        levelIntent.putExtra("guankashu", "2");
        levelIntent.putExtra("jifen", activity.score);
        levelIntent.setClass(activity, NewleveActivity.class);
        PreferenceUtil.putInt("idcar", 0);
        activity.startActivity(levelIntent);
        activity.finish();
    }
}
