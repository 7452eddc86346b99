/*
 * Opens the ranking screen after reporting the tap under its control code.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.activity.interact.RankingMusicActivity;
import com.tornevel.eagle.util.LogUtils;

/** Click listener for the ranking button. */
class RankingClickListener implements View.OnClickListener {
    final NewSingingMainActivity activity;

    RankingClickListener(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(activity, "klj241xsdsy-06rank");
        activity.jumpActivity(RankingMusicActivity.class);
    }

}
