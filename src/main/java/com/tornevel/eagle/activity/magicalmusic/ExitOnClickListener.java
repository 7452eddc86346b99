/*
 * Dialog button handler that closes the order screen; OrderActivity's back-press confirmation
 * dialog uses it as the confirm action.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.content.DialogInterface;

class ExitOnClickListener implements android.content.DialogInterface.OnClickListener {
    final OrderActivity activity;

    ExitOnClickListener(OrderActivity orderactivity) {
        super();
        activity = orderactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }
}
