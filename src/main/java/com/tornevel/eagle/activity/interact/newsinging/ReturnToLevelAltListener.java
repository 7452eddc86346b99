/*
 * Closes the result dialog, saves progress in preferences and returns to NewleveActivity, passing
 * the score as jifen and guankashu "1", then finishes this activity. A correct answer on question
 * 9 raises everymusic by one and sets quesjilu and newlevelgame to 10. A correct answer on any
 * other question resets newlevelgame to 0. A wrong answer sets quesjilu to questionCount minus one
 * and resets newlevelgame.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class ReturnToLevelAltListener implements View.OnClickListener {

    private final ResultDialogHandler parentHandler;

    ReturnToLevelAltListener(ResultDialogHandler handler) {
        this.parentHandler = handler;
    }

    @Override
    public void onClick(View v) {
        parentHandler.activity.dialog.cancel();
        Intent intent = new Intent();
        intent.putExtra("jifen", parentHandler.activity.score);
        if (parentHandler.activity.isCorrect) {
            if (parentHandler.activity.questionCount == 9) {
                intent.putExtra("guankashu", "1");
                // everymusic must hold a decimal integer string, or parseInt throws. For example,
                // "2" is stored back as "3".
                int shuzhi = Integer.parseInt(PreferenceUtil
                        .getString2("everymusic")) + 1;
                PreferenceUtil.putString("everymusic", shuzhi + "");
                PreferenceUtil.putInt("quesjilu", 10);
                PreferenceUtil.putInt("newlevelgame", 10);
            } else {
                intent.putExtra("guankashu", "1");
                PreferenceUtil.putInt("newlevelgame", 0);
            }
        } else {
            // A wrong answer on question 4 stores 3 here.
            PreferenceUtil.putInt("quesjilu", parentHandler.activity.questionCount - 1);
            intent.putExtra("guankashu", "1");
            PreferenceUtil.putInt("newlevelgame", 0);
        }
        intent.setClass(parentHandler.activity, NewleveActivity.class);
        parentHandler.activity.startActivity(intent);
        parentHandler.activity.finish();
    }

}
