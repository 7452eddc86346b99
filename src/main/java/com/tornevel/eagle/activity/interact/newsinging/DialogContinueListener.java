/*
 * Handles the continue choice on the failure result dialog: it closes the activity's alertDialog
 * first, then calls useCreditCard on the Rock activity.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class DialogContinueListener implements View.OnClickListener {
    final ResultDialogHandler2 owner;

    DialogContinueListener(ResultDialogHandler2 outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.owner.alertDialog.cancel();

        this.owner.owner.useCreditCard();
    }
}
