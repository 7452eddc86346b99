/*
 * Handles the server reply after a schedule entry is added from the record-and-timing screen. The
 * body is parsed into ScheduleAddResponseBean, and a failed or unparsable reply shows an
 * operation-failed toast. On success with needRefresh, a confirm dialog lets
 * RefreshDialogMainListener send the user back to MainActivity. Otherwise the returned plan time
 * is stored as the refresh time, the local today plan for activity.planId is marked done in the
 * database, and the screen closes.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.R;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;
import com.tornevel.eagle.activity.schedule.db.SchedulePlanDbHelper;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.ScheduleAddResponseBean;
import com.tornevel.eagle.model.ScheduleTodayPlanBeanForDB;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.LogUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

class ScheduleAddResponseHandler extends StringCallback {
    final ScheduleRecordAndTimingActivity activity;

    ScheduleAddResponseHandler(ScheduleRecordAndTimingActivity activity, DialogMessageCallback dialogMessageCallback) {
        super(dialogMessageCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String jsonStr) {
        Gson gson = new Gson();
        ScheduleAddResponseBean addResponseBean = gson
                .fromJson(jsonStr, ScheduleAddResponseBean.class);
        if (addResponseBean != null && addResponseBean.isSuccess()) {
            boolean needRefresh = addResponseBean.isNeedRefresh();
            if (needRefresh) {
                AlertDialogHelper
                        .showConfirmDialog(
                                activity,
                                new RefreshDialogMainListener(this),
                                activity.getString(R.string.alertTitle),
                                activity.getString(R.string.needRefresh),
                                R.drawable.alipay_info);
            } else {
                // The refresh time is written before the database update, so it stays stored even
                // when a DbException stops the hasDone change.
                try {
                    SchedulePrefs.setRefreshTime(addResponseBean.getPlantime());
                    SchedulePlanDbHelper dbHelper = SchedulePlanDbHelper
                            .getInstance(activity);
                    ScheduleTodayPlanBeanForDB planForDB = dbHelper
                            .getTodayPlanById(activity.planId);
                    planForDB.setHasDone(true);
                    dbHelper.saveTodayPlan(planForDB);
                } catch (DbException e) {
                    LogUtils.logError(ScheduleRecordAndTimingActivity.TAG, "update todaySchedule hasDone in db error");
                    e.printStackTrace();
                }
                // Runs after the try block, so the screen closes whether or not the database write
                // succeeded.
                activity.finish();
            }

        } else {
            activity.showToastResource(R.string.opreationFailed);
        }
    }
}
