/*
 * Handles the reply after an achievement is recorded. The JSON is parsed into
 * activity.achievementBean, and the screen then either asks the user to refresh or finishes
 * recording.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.R;
import com.tornevel.eagle.ui.dialog.alert.AlertDialogHelper;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class RecordAchievementResponseHandler extends StringCallback {
    final ScheduleRecordAndTimingActivity activity;

    RecordAchievementResponseHandler(ScheduleRecordAndTimingActivity activity, DialogMessageCallback dialogMessageCallback) {
        super(dialogMessageCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String jsonStr) {
        Gson gson = new Gson();
        activity.achievementBean = gson.fromJson(
                jsonStr, AchievementBean.class);
        // Gson returns null for an empty body, and in that case nothing further happens.
        if (activity.achievementBean == null)
            return;
        boolean needRefresh = activity.achievementBean.needRefresh;
        if (needRefresh) {
            // When clicked, the dialog's listener marks today's schedule as changed and finishes
            // the activity.
            AlertDialogHelper.showDialog(activity, new RefreshDialogFinishListener(this),
                    activity.getString(R.string.alertTitle), activity
                            .getString(R.string.needRefresh),
                    R.drawable.alipay_info);
        } else {
            activity.finishRecording();
        }
    }
}
