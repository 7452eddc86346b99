/*
 * Closes the achievement menu when the close control is clicked, and plays a slide-to-bottom exit
 * animation.
 */
package com.tornevel.eagle.activity.other;

import android.view.View;

import com.tornevel.eagle.R;

/**
 * 取消点击事件
 */
class CloseMenuClickListener implements View.OnClickListener {
    final AchievementMenuActivity activity;

    CloseMenuClickListener(AchievementMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // This runs right after finish() so this pair of animations replaces the default exit
        // transition.
        activity.overridePendingTransition(R.anim.self, R.anim.slide_to_bottom);
    }
}
