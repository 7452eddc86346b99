/*
 * Dismisses the dialog whose button was pressed and does nothing else, so the activity stays open.
 */
package com.tornevel.englishlearning;

import android.content.DialogInterface;

 class DialogDismissListener implements DialogInterface.OnClickListener {
    final EnglishLearningDetailActivity detailActivity;
    DialogDismissListener(EnglishLearningDetailActivity ds)
    {
        detailActivity = ds;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
