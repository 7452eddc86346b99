/*
 * Switches between the two event tabs on a click and records which tab was chosen.
 */
package com.tornevel.eagle.activity.event;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class EventTabClickListener implements View.OnClickListener {
    final EventActivity activity;

    EventTabClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the onlineTv view selects the first tab; any other view this listener is attached
        // to selects the second.
        boolean isOnline = v.getId() == R.id.onlineTv;
        activity.setTabSelected(isOnline);
        LogUtils.reportControl(activity, isOnline ? "klj-241-Act-0-btn-t-tab1" : "klj-241-Act-0-btn-t-tab2");
    }
}
