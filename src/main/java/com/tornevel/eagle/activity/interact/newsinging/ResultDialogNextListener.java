/*
 * Next button of the question result dialog. It cancels the dialog and then either moves to the
 * next question or just finishes the screen, depending on resultAction.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.Prefs;

class ResultDialogNextListener implements View.OnClickListener {

    final NewQuestionsHandler handler;

    ResultDialogNextListener(NewQuestionsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.alertDialog.cancel();
        Intent nextIntent = new Intent();
        nextIntent.putExtra("jifen", handler.activity.score);
        // resultAction "next" stores questionIndex + 1 as newlevelgame, for example 4 becomes 5,
        // and reopens NewQuestionsActivity with the score. Any other value only finishes the
        // screen. A null resultAction makes equals throw.
        if (handler.activity.resultAction.equals("next")) {
            Prefs.putInt("newlevelgame",
                    handler.activity.questionIndex + 1);
            nextIntent.putExtra("jifen", handler.activity.score);
            nextIntent.setClass(handler.activity, NewQuestionsActivity.class);
            handler.activity.startActivity(nextIntent);
            handler.activity.finish();
        } else {
            handler.activity.finish();
        }
    }
}
