/*
 * Handles the buttons of the free quiz result dialog. With action "next" it charges credit and
 * opens the next-question screen with id 0; with any other action it closes the dialog and
 * finishes the activity.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tornevel.eagle.manager.CreditManager;

/**
 * 下一题或退出的事件
 */
class ActionClickListener implements View.OnClickListener {

    final FreeQuestionsActivity activity;

    private final String action;

    ActionClickListener(FreeQuestionsActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void onClick(View view) {
        if (action.equals("next")) {
            try {
                CreditManager manager = CreditManager.getInstance(activity);
                Log.e("namesid",new StringBuilder(String.valueOf(activity.level)).toString());
                // Levels below 7 cost 10 credits, and level 7 and above cost 50; for example,
                // level 3 charges 10 and level 8 charges 50.
                if (activity.level < 7) {
                    manager.consume(10);
                } else {
                    manager.consume(50);
                }
                Intent intent = new Intent();
                intent.putExtra("id", 0);
                intent.setClass(activity, FreeNextQuestionsActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.resultDialog.cancel();
            activity.finish();
        }
    }
}
