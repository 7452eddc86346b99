/*
 * Click handler for the result dialog's continue button. It closes the dialog and builds an intent
 * that carries the score. It picks the guankashu extra from the answer state, resets the
 * newlevelgame progress, then moves from Rock to NewleveActivity and finishes Rock.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.Prefs;

/**
 * 结果对话框-继续闯关
 *
 */
class ContinueLevelClickListener implements View.OnClickListener {

    ContinueLevelClickListener(ResultDialogHandler resultdialoghandler) {
        this.handler = resultdialoghandler;
    }

    @Override
    public void onClick(View view) {
        handler.activity.dialog.cancel();
        Intent intent = new Intent();
        intent.putExtra("jifen", handler.activity.score);
        if (handler.activity.isCorrect) {
            // Only a correct answer with questionCount 9 sends "2" and increments the everymusic
            // counter, which is stored as a string, so "1" becomes "2". Every other case sends
            // "1".
            if (handler.activity.questionCount==9) {
                intent.putExtra("guankashu", "2");
                int i = Integer.parseInt(Prefs.getString2("everymusic")) + 1;
                Prefs.putString("everymusic",""+i);
                Prefs.putInt("",0);
                Prefs.putInt("newlevelgame", 0);
            } else {
                intent.putExtra("guankashu", "1");
                Prefs.putInt("newlevelgame", 0);
            }
        } else {
            intent.putExtra("guankashu", "1");
            Prefs.putInt("newlevelgame", 0);
        }
        intent.setClass(handler.activity, NewleveActivity.class);
        handler.activity.startActivity(intent);
        handler.activity.finish();
    }
    /**
     * 结果对话框Handler
     */
    final ResultDialogHandler handler;
}
