/*
 * Next button of the song result dialog. It cancels both dialogs and then starts a new screen
 * chosen by the nextAction given at construction, carrying the score as jifen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

class SingingNextListener implements View.OnClickListener {

    final NewSingingEveryActivity activity;
    private final String nextAction;

    SingingNextListener(NewSingingEveryActivity mBaseActivity, String nextAction) {
        this.activity = mBaseActivity;
        this.nextAction = nextAction;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.cancel();
        activity.dialog.cancel();

        Intent dialogIntent = new Intent();
        dialogIntent.putExtra("jifen", activity.score);
        // "next" reopens NewSingingEveryActivity with no guankashu extra. Any other value, such as
        // "over", opens NewleveActivity with guankashu "1". nextAction must be non-null.
        if (nextAction.equals("next")) {

            dialogIntent.setClass(activity, NewSingingEveryActivity.class);

        } else {
            dialogIntent.putExtra("guankashu", "1");
            dialogIntent.setClass(activity, NewleveActivity.class);
        }
        activity.startActivity(dialogIntent);
        activity.finish();
    }
}
