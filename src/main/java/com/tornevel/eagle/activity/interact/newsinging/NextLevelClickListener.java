/*
 * Closes the result dialog. When nextAction is "next", it reports the tap, saves progress and
 * starts NewQuestionsActivityOther with the score in the jifen extra, then finishes this activity.
 * For any other nextAction it stays here and calls advanceMusic.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

class NextLevelClickListener implements View.OnClickListener {

    private final ResultDialogHandler parentHandler;

    NextLevelClickListener(ResultDialogHandler handler) {
        this.parentHandler = handler;
    }

    @Override
    public void onClick(View v) {
        parentHandler.activity.dialog.cancel();
        Intent intent = new Intent();
        // nextAction must not be null, since equals is called on it.
        if (parentHandler.activity.nextAction.equals("next")) {
            LogUtils
                    .reportControl(parentHandler.activity, "klj271xsdd2gtg-01next");
            // The stored progress is one past the current question; for example, questionCount 3
            // stores 4.
            PreferenceUtil.putInt("newlevelgame",
                    parentHandler.activity.questionCount + 1);
            intent.putExtra("jifen", parentHandler.activity.score);
            intent.setClass(parentHandler.activity,
                    NewQuestionsActivityOther.class);
            parentHandler.activity.startActivity(intent);
            parentHandler.activity.finish();
        } else {
            parentHandler.activity.advanceMusic();
        }
    }

}
