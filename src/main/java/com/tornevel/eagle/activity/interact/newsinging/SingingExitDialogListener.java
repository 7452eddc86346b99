/*
 * Exit button inside the song result dialog. It cancels both resultDialog and dialog, then opens
 * NewleveActivity with guankashu "0" and the score as jifen and finishes the song screen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

class SingingExitDialogListener implements View.OnClickListener {

    final NewSingingEveryActivity activity;

    SingingExitDialogListener(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.cancel();
        activity.dialog.cancel();
        Intent intent = new Intent();
        intent.putExtra("guankashu", "0");
        intent.putExtra("jifen", activity.score);
        intent.setClass(activity, NewleveActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
