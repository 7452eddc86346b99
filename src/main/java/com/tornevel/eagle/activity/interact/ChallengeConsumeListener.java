/*
 * Moves on after a challenge. It cancels the result dialog, charges credit through CreditManager
 * and opens the next-question screen with id 0.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.manager.CreditManager;

/**
 * 下一题触发事件
 */
class ChallengeConsumeListener implements View.OnClickListener {

    final FreeQuestionsActivity activity;

    ChallengeConsumeListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.cancel();
        try {
            CreditManager manager = CreditManager.getInstance(activity);
            // Only level exactly 7 costs 50; every other level, including those above 7, costs 10.
            if (activity.level == 7) {
                manager.consume(50);
            } else {
                manager.consume(10);
            }
            Intent intent = new Intent();
            intent.putExtra("id", 0);
            intent.setClass(activity, FreeNextQuestionsActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } catch (com.lidroid.xutils.b.b e) {
            e.printStackTrace();
        }
    }
}
