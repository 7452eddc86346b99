/*
 * Background service that posts schedule reminders. onCreate registers a receiver for the system's
 * once-a-minute TIME_TICK broadcast with this service as its listener, and onDestroy unregisters
 * it. Each tick, if a user is logged in, onTimeTick looks up plans whose remindTime equals the
 * current "HH:mm": first those matching today's weekday, then those matching today's date. For
 * each such plan it checks today's plan record and posts a notification unless that record is
 * marked done. The date and time fields are recomputed on every tick and are used only within it.
 */
package com.tornevel.eagle.activity.schedule.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.activity.schedule.receiver.OnTimeTickListener;
import com.tornevel.eagle.activity.schedule.receiver.ScheduleTimeTickReceiver;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.model.ScheduleTodayPlanBeanForDB;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.util.Logger;
import com.lidroid.xutils.exception.DbException;

import java.util.Calendar;
import java.util.List;

/**
 * 发起当前的是否需要提醒的任务<br/>
 * 接收时间刷新的广播，存取数据库的过程会在内部进行
 */
public class TodayScheduleAlarmService extends Service implements
		OnTimeTickListener {
	public static final String TAG = TodayScheduleAlarmService.class
			.getSimpleName();

	private ScheduleDbHelper dbHelper;
	private ScheduleTimeTickReceiver timeTickReceiver;

	private Calendar calendar;
	private String currentTime;
	private int dayOfWeek;
	private String todayDate;
	private List<SchedulePlanBeanForDB> allSchedulePlans;
	private List<ScheduleTodayPlanBeanForDB> todayPlans;

	@Override
	public void onCreate() {
		Logger.i(TAG, "onCreate()");
		dbHelper = ScheduleDbHelper.getInstance(getApplicationContext());
		timeTickReceiver = new ScheduleTimeTickReceiver();
		timeTickReceiver.setOnTimeTickListener(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.TIME_TICK");
		// TIME_TICK is delivered once a minute while the receiver is registered. That is why
		// reminders are matched on a minute-precision "HH:mm" string.
		registerReceiver(timeTickReceiver, filter);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Logger.i(TAG, "onDestroy()");
		// Pairs with the registration in onCreate; without it the receiver stays registered after
		// the service is gone.
		unregisterReceiver(timeTickReceiver);
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onTimeTick() {
		Logger.i(TAG, "onReceived()");
		// 显示通知:来自数据库，需判断今日日程是否已完成
		// -----判断当前是否可以读取数据库
		boolean isCurrentUserCanReadDB = DeviceUtils.isUserLoggedIn(getApplicationContext());
		
		// Without a logged-in user no query runs and nothing is posted for this tick.
		if (isCurrentUserCanReadDB) {
			Logger.i(TAG, "onReceived()");
			Logger.i(TAG, "alarmServiceCanReadDB()");

			calendar = Calendar.getInstance();
			currentTime = DateUtils2.formatWithPattern(System.currentTimeMillis(), "HH:mm");
			// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For example, a Tuesday
			// gives "3", which findPlansByWeekDayAndTime matches as a substring of byWeekDays.
			dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			todayDate = DateUtils2.formatWithPattern(System.currentTimeMillis(),
					"yyyy-MM-dd");

			try {
				Logger.i(TAG, "dbHelper.findByRemaindTimeAndDayOfWeek("
						+ currentTime + "," + String.valueOf(dayOfWeek) + ")");

				// step1:找本地数据库:匹配当前时间以及当前周几编码的日程信息

				allSchedulePlans = dbHelper.findPlansByWeekDayAndTime(
						currentTime, String.valueOf(dayOfWeek));

				if (allSchedulePlans != null && allSchedulePlans.size() > 0) {
					Logger.i(TAG, "在日程列表中存在符合当前时间以及匹配当天周几编码的日程信息   mAllScheduleList size = "
							+ allSchedulePlans.size());
					for (SchedulePlanBeanForDB plan : allSchedulePlans) {
						todayPlans = dbHelper.findTodayPlans(plan.getPlanId(),
								todayDate, currentTime);

						if (todayPlans != null && todayPlans.size() > 0) {
							Logger.i(TAG,
									"在今日日程列表中存在符合条件的日程信息   mTodayPlanList size = "
											+ todayPlans.size());
							// 检查hasDone字段
							if (!todayPlans.get(0).isHasDone()) {
								Logger.i(TAG,
										"在今日日程列表中存在符合条件的日程信息 并且未完成，发送通知");
								sendNotification(plan);
							}
						} else {
							Logger.i(TAG, "在今日日程列表中没有符合条件的日程信息，发送通知");
							sendNotification(plan);
						}
					}
				} else {
					// 查询数据库没有符合条件的
					Logger.i(TAG, "没有匹配当前周几编码并且提醒时间为当前时间的日程信息，不发送任何通知");
				}

				// 检查日期的
				if (allSchedulePlans != null) {
					allSchedulePlans.clear();
				}
				allSchedulePlans = null;
				// Second pass over one-off plans matched by date: byDateDays is searched for
				// today's "yyyy-MM-dd" at the same minute, and the same done check follows.
				allSchedulePlans = dbHelper.findPlansByDateAndTime(currentTime,
						todayDate);
				if (allSchedulePlans != null && allSchedulePlans.size() > 0) {
					Logger.i(TAG,
							"******在日程列表中存在符合当前时间以及匹配当天日期的日程信息   mAllScheduleList size = "
									+ allSchedulePlans.size());
					for (SchedulePlanBeanForDB plan : allSchedulePlans) {
						if (todayPlans != null) {
							todayPlans.clear();
						}
						todayPlans = null;
						todayPlans = dbHelper.findTodayPlans(plan.getPlanId(),
								todayDate, currentTime);
						if (todayPlans != null && todayPlans.size() > 0) {
							Logger.i(TAG,
									"******在今日日程列表中存在符合条件的日程信息   mTodayPlanList size = "
											+ todayPlans.size());
							// 检查hasDone字段
							if (!todayPlans.get(0).isHasDone()) {
								Logger.i(TAG,
										"******在今日日程列表中存在符合条件的日程信息 并且未完成，发送通知");
								sendNotification(plan);
							}
						} else {
							Logger.i(TAG, "******在今日日程列表中没有符合条件的日程信息，发送通知");
							sendNotification(plan);
						}
					}
				} else {
					// 查询数据库没有符合条件的
					Logger.i(TAG, "******没有匹配当前日期并且提醒时间为当前时间的日程信息，不发送任何通知");
				}

			} catch (DbException dbException) {
				// A database error only ends this tick's check; the next TIME_TICK runs the whole
				// lookup again. Exceptions other than DbException are not caught here.
				Logger.i(TAG, "get data from DB error!");
				dbException.printStackTrace();
			}
		}
	}

	private void sendNotification(SchedulePlanBeanForDB plan) {
		String content = plan.getPlanName();
		String id = plan.getPlanId();
		Logger.i(TAG, "*************!!!!!!!!!!!create notification id="
				+ plan.getPlanId() + "|NAME=" + plan.getPlanName());
		NotificationManager notifyManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher,
				content, System.currentTimeMillis());
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("from", "notification");
		PendingIntent pendingIntent = PendingIntent.getActivity(
				getApplicationContext(), 0, intent, 0);
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(getApplicationContext(),
				getApplicationContext().getString(R.string.tody), content,
				pendingIntent);
		// The planId must parse as an int or this throws. Because the id is reused, a second
		// reminder for the same plan replaces its earlier notification rather than adding another
		// one.
		notifyManager.notify(Integer.parseInt(id), notification);
	}
}
