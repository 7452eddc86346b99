/*
 * Click handler that makes a view act like the back key by calling onBackPressed on the event
 * activity.
 */
package com.tornevel.eagle.activity.event;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final EventActivity activity;

    BackClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
