/*
 * Confirms leaving the detail screen: it closes the dialog, reports the played time only if a
 * network is available, then finishes the activity.
 */
package com.tornevel.englishlearning;

import android.content.DialogInterface;

import com.tornevel.base.util.NetworkUtil;

 class ExitConfirmListener implements DialogInterface.OnClickListener {
    final EnglishLearningDetailActivity detailActivity;
    ExitConfirmListener(EnglishLearningDetailActivity ds)
    {
        detailActivity = ds;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        // Offline, the screen closes without reporting.
        if (NetworkUtil.isNetworkAvailable(detailActivity)) {
            detailActivity.reportPlayedTime();
        }

        detailActivity.finish();
    }
}
