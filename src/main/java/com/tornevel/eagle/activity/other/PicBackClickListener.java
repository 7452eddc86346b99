/*
 * Handles the picture screen's back control. A click runs the activity's normal back handling.
 */
package com.tornevel.eagle.activity.other;

import android.view.View;

class PicBackClickListener implements View.OnClickListener {
    final PicActivity activity;

    PicBackClickListener(PicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
