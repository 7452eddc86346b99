/*
 * Button listener for the dialog shown when time runs out. It has the same body as
 * QuestionDialogExitListener: both dialogs are dismissed, NewSingingMainActivity opens with the
 * jifen total, and the question screen finishes.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

/** Closes the result dialog and returns to the main screen. */
class QuestionExitToMainListener implements View.OnClickListener {
    final QuestionResultHandler handler;

    QuestionExitToMainListener(QuestionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.errorDialog.cancel();
        handler.activity.loadingDialog.cancel();
        Intent i = new Intent();
        i.putExtra("jifen",handler.activity.jifen);
        i.setClass(handler.activity,NewSingingMainActivity.class);
        handler.activity.startActivity(i);
        handler.activity.finish();
    }

}
