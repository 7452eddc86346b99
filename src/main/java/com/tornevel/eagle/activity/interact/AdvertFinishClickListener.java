/*
 * Dialog button handler that finishes the activity held by the callback's advert task, whichever
 * button was pressed.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class AdvertFinishClickListener implements DialogInterface.OnClickListener {
    final AdvertResultCallback callback;

    AdvertFinishClickListener(AdvertResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.advertTask.activity2.finish();
    }
}
