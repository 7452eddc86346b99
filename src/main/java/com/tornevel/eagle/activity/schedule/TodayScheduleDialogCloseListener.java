/*
 * Dialog button handler that finishes TodayScheduleListActivity whichever button was pressed,
 * since the button index is ignored.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.DialogInterface;

class TodayScheduleDialogCloseListener implements DialogInterface.OnClickListener {
    final TodayScheduleListActivity activity;

    TodayScheduleDialogCloseListener(TodayScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
