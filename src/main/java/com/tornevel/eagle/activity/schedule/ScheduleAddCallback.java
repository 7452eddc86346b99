/*
 * Handles the server reply to adding a schedule plan. The JSON reply is parsed into a
 * ScheduleAddResponseBean. A successful reply leads to one of three outcomes: a prompt to refresh,
 * a local save of the plan under the returned id, or a failure dialog whose button finishes the
 * activity. A null or unsuccessful reply leaves the screen as it is.
 */
package com.tornevel.eagle.activity.schedule;

import android.text.TextUtils;

import com.tornevel.eagle.R;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;
import com.tornevel.eagle.activity.schedule.db.SchedulePlanDbHelper;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.ScheduleAddResponseBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

class ScheduleAddCallback extends StringCallback {

	CreateScheduleActivity activity;

	ScheduleAddCallback(CreateScheduleActivity activity,
			DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String result) {
		Gson gson = new Gson();
		ScheduleAddResponseBean bean = gson.fromJson(result,
				ScheduleAddResponseBean.class);
		if (bean != null && bean.isSuccess()) {
			if (bean.isNeedRefresh()) {
				// The server's plan time is stored as the refresh time before the dialog shows, so
				// it is kept however the dialog is closed.
				SchedulePrefs.setRefreshTime(bean.getPlantime());
				AlertDialogHelper
						.showConfirmDialog(activity, new RefreshDialogClickListener(this),
								activity.getString(R.string.alertTitle), activity
										.getString(R.string.needRefresh),
                                R.drawable.alipay_info
                        );
			} else if (!TextUtils.isEmpty(bean.getPlanId())) {
				try {
					// The id is set before saving so that the stored plan carries it; if the save
					// throws, the trace is printed and the activity stays open.
					activity.plan.setPlanId(bean.getPlanId());
					SchedulePlanDbHelper.getInstance(activity).savePlan(
							activity.plan);
					SchedulePrefs.markTodayScheduleChanged();
					activity.finish();
				} catch (DbException e) {
					e.printStackTrace();
				}
			} else {
				AlertDialogHelper
						.showConfirmDialog(activity, new FailureDialogClickListener(this),
								activity.getString(R.string.alertTitle), activity
										.getString(R.string.opreationFailed),
                                R.drawable.alipay_info
                        );
			}
		}
	}
}
