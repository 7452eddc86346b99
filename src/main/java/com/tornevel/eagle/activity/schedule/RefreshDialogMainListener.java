/*
 * Dialog button handler that flags today's schedule as changed and returns to MainActivity,
 * closing the recording screen.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.DialogInterface;
import android.content.Intent;

import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;

class RefreshDialogMainListener implements DialogInterface.OnClickListener {
    final ScheduleAddResponseHandler host;

    RefreshDialogMainListener(ScheduleAddResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SchedulePrefs.markTodayScheduleChanged();
        Intent intent = new Intent(host.activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity instance in
        // the task before it is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.activity.startActivity(intent);
        host.activity.finish();
    }
}
