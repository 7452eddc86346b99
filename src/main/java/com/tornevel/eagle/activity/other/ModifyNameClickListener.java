/*
 * Opens the rename screen for the current plan. The menu activity finishes, and
 * AchievementModifyNameActivity starts with the plan's id and name as extras.
 */
package com.tornevel.eagle.activity.other;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.schedule.AchievementModifyNameActivity;

/**
 * 修改名称点击事件
 */
class ModifyNameClickListener implements View.OnClickListener {
    final AchievementMenuActivity activity;

    ModifyNameClickListener(AchievementMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() only schedules the close, so the activity can still build and start the intent
        // below.
        activity.finish();
        Intent intent = new Intent(activity, AchievementModifyNameActivity.class);
        intent.putExtra("planId", activity.planId);
        intent.putExtra("planName", activity.planName);
        activity.startActivity(intent);
    }
}
