/*
 * Dialog button handler that flags today's schedule as changed and then finishes the recording
 * activity, which it reaches through its owning response handler.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.DialogInterface;

import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;

class RefreshDialogFinishListener implements DialogInterface.OnClickListener {
    final RecordAchievementResponseHandler host;

    RefreshDialogFinishListener(RecordAchievementResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SchedulePrefs.markTodayScheduleChanged();
        host.activity.finish();
    }
}
