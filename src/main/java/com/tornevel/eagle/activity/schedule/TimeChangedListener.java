/*
 * Time picker listener that copies each picked hour (0 to 23) and minute into the recording
 * activity and sets timeChanged to true, which stays set after any change.
 */
package com.tornevel.eagle.activity.schedule;

import android.widget.TimePicker;

import com.tornevel.eagle.util.LogUtils;

class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    final ScheduleRecordAndTimingActivity activity;

    TimeChangedListener(ScheduleRecordAndTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        LogUtils.logError(ScheduleRecordAndTimingActivity.TAG, "onTimeChanged");
        activity.timeChanged = true;
        activity.hour = hourOfDay;
        activity.minute = minute;
    }
}
