/*
 * Restart button of the wrong-answer result dialog, with the same effect as the close listener. It
 * cancels the dialog, then always opens NewleveActivity with the score as jifen and guankashu "2"
 * and finishes the question screen. The branches differ only in the progress they store.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.Prefs;

class ResultDialogRestartListener implements View.OnClickListener {

    final NewQuestionsHandler handler;

    ResultDialogRestartListener(NewQuestionsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View arg0) {
        handler.activity.alertDialog.cancel();
        Intent buhuodialog2 = new Intent();
        buhuodialog2.putExtra("jifen", handler.activity.score);
        if (handler.activity.isCorrect) {
            // 通关
            if (handler.activity.questionIndex == 9) {
                // A correct answer on question 9 increments the everymusic counter stored as a
                // string, for example "0" becomes "1", and sets newlevelgame to 10. A non-numeric
                // value makes parseInt throw.
                buhuodialog2.putExtra("guankashu", "2");
                String everymusic3 = "everymusic";
                int everyone3 = Integer.parseInt(Prefs
                        .getString2(everymusic3));
                everyone3 += 1;
                Prefs.putString("everymusic",
                        everyone3 + "");
                Prefs.putInt("", 10);
                Prefs.putInt("newlevelgame", 10);
            } else {
                buhuodialog2.putExtra("guankashu", "2");
                // A correct answer on any other question resets newlevelgame to 0.
                Prefs.putInt("newlevelgame", 0);
            }
        } else {
            Prefs.putInt("",
                    handler.activity.questionIndex - 1);
            buhuodialog2.putExtra("guankashu", "2");
            // A wrong answer, which is the case that shows this button, also resets newlevelgame
            // to 0.
            Prefs.putInt("newlevelgame", 0);
        }
        buhuodialog2.setClass(handler.activity, NewleveActivity.class);
        handler.activity.startActivity(buhuodialog2);
        handler.activity.finish();
    }
}
