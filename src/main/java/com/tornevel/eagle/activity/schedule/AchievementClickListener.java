package com.tornevel.eagle.activity.schedule;

import android.view.View;

import com.tornevel.eagle.R;

/**
 * Only a click on sysTv passes true to switchTab; every other view passes false.
 */
class AchievementClickListener implements View.OnClickListener {
    final AchievementActivity activity;

    AchievementClickListener(AchievementActivity achievementActivity) {
        this.activity = achievementActivity;
    }

    @Override
    public void onClick(View view) {
        activity.switchTab(view.getId() == R.id.sysTv);
    }
}
