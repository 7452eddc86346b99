/*
 * Closes the activity's loading dialog and then finishes EveryQuestionsActivity when the view is
 * clicked.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class ExitClickListener2 implements View.OnClickListener {

    final EveryQuestionsActivity activity;

    ExitClickListener2(EveryQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.cancel();
        activity.finish();
    }

}
