/*
 * Toggles the programme reminder based on the "timekai" preference. A value of 0 turns the alarm
 * on; any other value turns it off. The button's text and background then switch to offer the
 * opposite action.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

/** Click listener that toggles the programme reminder. */
class ReminderToggleListener implements View.OnClickListener {
    final NewSingingMainActivity activity;

    ReminderToggleListener(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This listener never writes "timekai", so the branch taken on the next click depends on
        // whatever setAlarm or other code stores there.
        int reminderclock = PreferenceUtil.getInt2("timekai");
        if (reminderclock == 0) {
                Toast.makeText(activity, "成功预约节目提醒", Toast.LENGTH_SHORT)
                        .show();
                activity.setAlarm(true);
                activity.reminderText.setText("取消提醒");
                activity.reminderLayout
                        .setBackgroundResource(R.drawable.newzhongmie);
        } else {
            Toast.makeText(activity, "成功取消节目提醒",
                    Toast.LENGTH_SHORT).show();
            activity.setAlarm(false);
            activity.reminderText.setText("设置提醒");
            activity.reminderLayout
                    .setBackgroundResource(R.drawable.newzhongyou);
        }
    }

}
