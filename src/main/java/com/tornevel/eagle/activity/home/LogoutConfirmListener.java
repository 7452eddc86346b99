/*
 * Dialog button handler for MyHomeActivity that calls logout for whichever button it is attached
 * to.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final MyHomeActivity activity;
    LogoutConfirmListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logout();
    }
}
