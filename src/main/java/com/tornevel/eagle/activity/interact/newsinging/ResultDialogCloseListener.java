/*
 * Close button of the question result dialog. It cancels the dialog, then always opens
 * NewleveActivity with the score as jifen and guankashu "2" and finishes the question screen. Only
 * the stored progress differs by outcome.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.Prefs;

class ResultDialogCloseListener implements View.OnClickListener {

    final NewQuestionsHandler handler;

    ResultDialogCloseListener(NewQuestionsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.alertDialog.cancel();
        Intent confIntent = new Intent();
        confIntent.putExtra("jifen", handler.activity.score);
        if (handler.activity.isCorrect) {
            // 通关
            if (handler.activity.questionIndex == 9) {
                // A correct answer on question 9 parses the everymusic counter, adds one and
                // stores it back as a string, for example "2" becomes "3". It then sets
                // newlevelgame to 10. A non-numeric stored value makes parseInt throw.
                confIntent.putExtra("guankashu", "2");
                String everymusic2 = "everymusic";
                int everyone2 = Integer.parseInt(Prefs
                        .getString2(everymusic2));
                everyone2 += 1;
                Prefs.putString("everymusic",
                        everyone2 + "");
                Prefs.putInt("", 10);
                Prefs.putInt("newlevelgame", 10);

            } else {
                // A correct answer on any other question resets newlevelgame to 0.
                confIntent.putExtra("guankashu", "2");
                Prefs.putInt("newlevelgame", 0);
            }
        } else {
            Prefs.putInt("",
                    handler.activity.questionIndex - 1);
            confIntent.putExtra("guankashu", "2");
            // A wrong answer also resets newlevelgame to 0.
            Prefs.putInt("newlevelgame", 0);
        }
        confIntent.setClass(handler.activity, NewleveActivity.class);
        handler.activity.startActivity(confIntent);
        handler.activity.finish();
    }
}
