/*
 * Dialog button handler for a schedule reset: flags today's schedule as changed, starts
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the reset activity held by
 * ResetScheduleCallback.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.DialogInterface;
import android.content.Intent;

import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;

class ToMainActivityDialogListener implements DialogInterface.OnClickListener {
    final ResetScheduleCallback host;

    ToMainActivityDialogListener(ResetScheduleCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SchedulePrefs.markTodayScheduleChanged();
        Intent intent = new Intent(host.resetActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.resetActivity.startActivity(intent);
        // Finishing after startActivity keeps the reset screen out of the back stack.
        host.resetActivity.finish();
    }
}
