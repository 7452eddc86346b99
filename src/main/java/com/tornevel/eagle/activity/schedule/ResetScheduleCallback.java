/*
 * Handles the server reply to a schedule reset by parsing the JSON into a ScheduleAddResponseBean
 * and acting only when it reports success. If the server asks for a refresh, it shows a confirm
 * dialog with a ToMainActivityDialogListener and changes nothing locally. Otherwise it saves the
 * activity's plan, works out whether the plan falls on today, and updates or moves the matching
 * today-plan row between SchedulePlanDbHelper and OtherScheduleDbHelper, depending on the intent's
 * "other" extra. It then stores the server's plan time in SchedulePrefs and finishes the activity.
 * A DbException skips both of these final steps.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.R;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;
import com.tornevel.eagle.activity.schedule.db.OtherScheduleDbHelper;
import com.tornevel.eagle.activity.schedule.db.SchedulePlanDbHelper;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.ScheduleAddResponseBean;
import com.tornevel.eagle.model.ScheduleTodayPlanBeanForDB;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.DateUtils2;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

import java.util.Calendar;

class ResetScheduleCallback extends StringCallback {

	final ResetScheduleActivity resetActivity;

	ResetScheduleCallback(ResetScheduleActivity activity, DialogMessageCallback callback) {
		super(callback);
		resetActivity = activity;
	}

	@Override
	public void onSuccess2(String responseText) {
		ScheduleAddResponseBean responseBean = new Gson().fromJson(
				responseText, ScheduleAddResponseBean.class);
		// A null bean or an unsuccessful reply does nothing: no dialog is shown and the activity
		// stays open.
		if (responseBean != null && responseBean.isSuccess()) {
			if (responseBean.isNeedRefresh()) {
				AlertDialogHelper
						.showConfirmDialog(resetActivity,
								new ToMainActivityDialogListener(this),
								resetActivity.getString(R.string.alertTitle),
								resetActivity.getString(R.string.needRefresh),
								R.drawable.alipay_info);
			} else {
				try {
					SchedulePlanDbHelper dbHelper = SchedulePlanDbHelper
							.getInstance(resetActivity);
					dbHelper.savePlan(resetActivity.plan);
					boolean isToday = false;
					Calendar calendar = Calendar.getInstance();
					// Plan type "1" checks whether today's Calendar.DAY_OF_WEEK number (1 is
					// Sunday, 7 is Saturday) appears as a substring of the week-days string. Any
					// other type looks for today's date, formatted as yyyy-MM-dd, in the date-days
					// string.
					if (resetActivity.plan.getPlanType().equals("1")) {
						isToday = resetActivity.plan
								.getByWeekDays()
								.indexOf(
										String.valueOf(calendar
												.get(Calendar.DAY_OF_WEEK))) >= 0;
					} else {
						isToday = resetActivity.plan.getByDateDays().indexOf(
								DateUtils2.formatWithPattern(
										System.currentTimeMillis(), "yyyy-MM-dd")) >= 0;
					}
					// Reads the "other" extra without a null check on getExtras(), so the starting
					// intent must carry extras.
					boolean isOtherSchedule = resetActivity.getIntent()
							.getExtras().getBoolean("other");
					if (isToday) {
						if (isOtherSchedule) {
							OtherScheduleDbHelper db = OtherScheduleDbHelper
									.getInstance(resetActivity);
							ScheduleTodayPlanBeanForDB otherItem = db
									.getTodayPlan(resetActivity.plan.getPlanId());
							otherItem.setRemindTime(resetActivity.plan
									.getRemindTime());
							// For today, the other-schedule item gets the new remind time, is
							// saved into the main plan table and is then deleted from the other
							// table, moving it across.
							dbHelper.saveTodayPlan(otherItem);
							db.deleteTodayPlan(otherItem);
						} else {
							ScheduleTodayPlanBeanForDB todayItem = dbHelper
									.getTodayPlanById(resetActivity.plan
											.getPlanId());
							todayItem.setRemindTime(resetActivity.plan
									.getRemindTime());
							dbHelper.saveTodayPlan(todayItem);
						}
					} else {
						if (isOtherSchedule) {
							OtherScheduleDbHelper db = OtherScheduleDbHelper
									.getInstance(resetActivity);
							ScheduleTodayPlanBeanForDB otherItem = db
									.getTodayPlan(resetActivity.plan.getPlanId());
							otherItem.setRemindTime(resetActivity.plan
									.getRemindTime());
							db.saveTodayPlan(otherItem);
						} else {
							ScheduleTodayPlanBeanForDB todayItem = dbHelper
									.getTodayPlanById(resetActivity.plan
											.getPlanId());
							// A main plan that is no longer due today loses its today row, while
							// an other-schedule item stays in its own table with the new time.
							dbHelper.deleteTodayPlan(todayItem);
						}
					}
					SchedulePrefs.setRefreshTime(responseBean.getPlantime());
					resetActivity.finish();
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
