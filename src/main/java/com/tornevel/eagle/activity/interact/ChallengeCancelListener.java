/*
 * Gives up the challenge: it cancels the result dialog and finishes the free quiz activity, with
 * no credit charged and no next screen.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

/**
 * 放弃挑战
 */
class ChallengeCancelListener implements View.OnClickListener {

    final FreeQuestionsActivity activity;

    ChallengeCancelListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resultDialog.cancel();
        activity.finish();
    }
}
