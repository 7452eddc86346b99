/*
 * Keeps today's schedule reminders registered with AlarmManager from a background service. On
 * creation it registers an inner receiver for minute ticks and app broadcasts, then requests the
 * schedule list from the server. Later broadcasts add or cancel single alarms, or rebuild today's
 * alarms from the plans stored in the local database. A static map of plan id to "name|time"
 * records which alarms this process has set, so adding an id again first cancels the older alarm.
 * The loading flag links the two sides: loadSchedules sets it, only the init broadcast clears it,
 * and minute ticks are ignored in between.
 */
package com.tornevel.eagle.activity.schedule.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.tornevel.eagle.activity.schedule.receiver.AlarmReceiver;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.model.ChildrenListBean;
import com.tornevel.eagle.model.SchedulePlanDetailDBBean;
import com.tornevel.eagle.model.ScheduleTodayPlanBean;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日程闹钟的service
 * 
 */
public class ScheduleAlarmService extends Service {

	public static final String TAG = ScheduleAlarmService.class
			.getCanonicalName();

	/** 成员变量列表 */
	Context appContext;
	/**
	 * Plans from the server; saveTodayPlans copies its plans into the database table that
	 * scheduleTodayAlarms reads.
	 */
	ScheduleTodayPlanListBean todayPlanList = null;
	/**
	 * True from loadSchedules until an ACTION_INIT_ALL_TODAY_ALARM broadcast arrives; minute ticks
	 * are skipped while it is set.
	 */
	boolean loading = false;
	ChildrenListBean childrenList;

	/**
	 * Shared by loadSchedules and loadChildren; loadSchedules replaces the map, while loadChildren
	 * only swaps in the uid, so vsn and ctype stay in place from the earlier request.
	 */
	private HashMap<String, String> requestParams = new HashMap<String, String>();
	boolean enabled = true;

	private ScheduleBroadcastReceiver receiver;

	/**
	 * Returning null means clients can only start this service, not bind to it.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		appContext = getApplicationContext();
		// 注册广播接收器
		receiver = new ScheduleBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);// 每分钟变化
		filter.addAction(ScheduleBroadcastReceiver.ACTION_ADD_SHECEDULE);// 添加新闹钟
		filter.addAction(ScheduleBroadcastReceiver.ACTION_REMOVE_SCHEDULE);// 删除新闹钟
		filter.addAction(ScheduleBroadcastReceiver.ACTION_INIT_ALL_TODAY_ALARM);// 重新加载闹钟
		filter.addAction(ScheduleBroadcastReceiver.ACTION_RELOAD_SCHEDULE_LIST_TO_DB);
		// From API 33 a runtime receiver must state whether it is exported; NOT_EXPORTED blocks
		// other apps, and system broadcasts such as the minute tick still arrive.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		// The receiver is registered first, so it is already listening when broadcasts about this
		// load arrive.
		loadSchedules();
		super.onCreate();

	}

	// 防止重复写入数据库的标志
	private boolean syncing = true;

	/**
	 * Replaces the whole plan table with the current server list: deleteAll runs first, then every
	 * plan is saved with its list fields flattened by joinIds.
	 */
	final void saveTodayPlans() {
		if (syncing) {

			// Cleared during the write and set again afterwards, so a call made while a write is
			// running does nothing; after a DbException the flag is still set back to true.
			syncing = false;
			try {
				DbUtils dbUtils = DbUtils.create(ScheduleAlarmService.this);
				dbUtils.configAllowTransaction(true);
				dbUtils.configDebug(true);
				dbUtils.deleteAll(SchedulePlanDetailDBBean.class);

				List<SchedulePlanDetailDBBean> planList = new ArrayList<SchedulePlanDetailDBBean>();
				for (ScheduleTodayPlanBean bean : todayPlanList.getPlans()) {
					SchedulePlanDetailDBBean dbBean = new SchedulePlanDetailDBBean();
					dbBean.setPlanId(bean.getPlanId());
					dbBean.setPlanName(bean.getPlanName());
					// Child ids, dates and weekdays are stored as comma-joined strings, and
					// scheduleTodayAlarms splits them on "," again.
					dbBean.setChildIds(joinIds(bean.getChilds()));
					dbBean.setRemindTime(bean.getRemindTime());
					dbBean.setType(bean.getPlanType());
					dbBean.setDate(joinIds(bean.getByDateDays()));
					dbBean.setWeekDayId(joinIds(bean.getByWeekDays()));

					planList.add(dbBean);
				}
				dbUtils.saveAll(planList);

				dbUtils.findAll(SchedulePlanDetailDBBean.class);

				// Records that the full list now lives in the database; it is written only when no
				// DbException was thrown.
				PreferenceUtil.putBoolean("ScheduleAllSavedInDB", true);
			} catch (DbException e) {

				e.printStackTrace();
			}
			syncing = true;

		}
	}

	/**
	 * Joins ids with commas and no trailing separator, e.g. ["2","4"] gives "2,4"; null or empty
	 * input gives "".
	 */
	public static String joinIds(List<String> ids) {
		StringBuffer sbf = new StringBuffer("");
		if (ids != null && ids.size() > 0) {
			for (String id : ids) {
				if (sbf.toString().equals("")) {
					sbf.append(id);
				} else {
					sbf.append("," + id);
				}
			}
		}
		return sbf.toString();
	}

	@Override
	public void onDestroy() {
		// The receiver is unregistered before the restart request so this instance does not leak
		// it.
		unregisterReceiver(receiver);
		Intent intent = new Intent(this, ScheduleAlarmService.class);
		startService(intent);
		super.onDestroy();
	}

	/**
	 * Inner receiver that routes each action to the outer service's loaders and alarm helpers, and
	 * tracks the weekday so it can notice when the date changes.
	 */
	class ScheduleBroadcastReceiver extends BroadcastReceiver {

		public static final String ACTION_ADD_SHECEDULE = "com.tornevel.eagle.schedule.ACTION_ADD_SHECEDULE";
		public static final String ACTION_REMOVE_SCHEDULE = "com.tornevel.eagle.schedule.REMOVE_SCHEDULE_ALARM";
		public static final String ACTION_INIT_ALL_TODAY_ALARM = "com.tornevel.eagle.schedule.ACTION_INIT_ALL_TODAY_ALARM";
		public static final String ACTION_RELOAD_SCHEDULE_LIST_TO_DB = "com.tornevel.eagle.schedule.ACTION_RELOAD_SCHEDULE_LIST_TO_DB";
		public static final String ACTION_RELOAD_ALL_KIDS_LIST_TO_DB = "com.tornevel.eagle.schedule.ACTION_RELOAD_ALL_KIDS_LIST_TO_DB";

		/**
		 * Counts minute ticks received while not loading; it resets every 60 ticks.
		 */
		private int tickCount = 0;
		/**
		 * Calendar.DAY_OF_WEEK value, Sunday 1 to Saturday 7, last used to build alarms; compared
		 * on each 60th tick.
		 */
		private int lastWeekDay = 0;

		public ScheduleBroadcastReceiver(Context context) {
			Calendar calendar = Calendar.getInstance();
			// Seeded with today so the first hourly check does not rebuild alarms on the same day.
			lastWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.d(TAG, "recive broadcast =" + intent.getAction());
			// Initial build: set today's alarms from the database, refresh the children list, then
			// let minute ticks count again.
			if (intent.getAction().equals(ACTION_INIT_ALL_TODAY_ALARM)) {
				scheduleTodayAlarms();
				loadChildren();
				// 收到了ACTION_INIT_ALL_TODAY_ALARM广播的话，loading需要清除该标志（已完成初次加载）
				loading = false;
			} else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)
					&& !loading) {
				tickCount++;
				// 每60分钟检查一次日期是否已变化
				if (tickCount % 60 == 0) {
					tickCount = 0;
					Calendar calendar = Calendar.getInstance();
					int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
					if (lastWeekDay != weekDay) {
						scheduleTodayAlarms();
						loadChildren();
					}
				}
			} else if (intent.getAction().equals(ACTION_ADD_SHECEDULE)) {
				String scheduleTime = intent.getStringExtra("scheduleTime");
				String scheduleName = intent.getStringExtra("scheduleName");
				String scheduleId = intent.getStringExtra("scheduleId");
				Logger.d(TAG, "id=" + scheduleId + "，name=" + scheduleName
						+ ",time=" + scheduleTime);
				// Adding needs all three extras; any missing or empty one ignores the broadcast,
				// because addAlarm2 parses the time and uses the id as the alarm key.
				if (!TextUtils.isEmpty(scheduleTime)
						&& !TextUtils.isEmpty(scheduleName)
						&& !TextUtils.isEmpty(scheduleId)) {
					addAlarm2(appContext, scheduleId, scheduleTime,
							scheduleName);
				}
			} else if (intent.getAction().equals(ACTION_REMOVE_SCHEDULE)) {
				String scheduleTime = intent.getStringExtra("scheduleTime");
				String scheduleName = intent.getStringExtra("scheduleName");
				String scheduleId = intent.getStringExtra("scheduleId");
				if (!TextUtils.isEmpty(scheduleTime)
						&& !TextUtils.isEmpty(scheduleName)
						&& !TextUtils.isEmpty(scheduleId)) {
					// Time and name must be present for the broadcast to be handled, but
					// cancelling matches on the id alone.
					cancelAlarm(appContext, scheduleId, scheduleTime,
							scheduleName);
				}
			} else if (intent.getAction().equals(
					ACTION_RELOAD_SCHEDULE_LIST_TO_DB)) {
				Logger.d(TAG, "receive ="
						+ ACTION_RELOAD_SCHEDULE_LIST_TO_DB);
				loadSchedules();
			} else if (intent.getAction().equals(
					ACTION_RELOAD_ALL_KIDS_LIST_TO_DB)) {
				loadChildren();
			}
		}

		/**
		 * 为当天安排的日程添加闹钟
		 */
		private void scheduleTodayAlarms() {
			Calendar calendar = Calendar.getInstance();
			int tempWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateNow = sdf.format(calendar.getTime());

			try {
				DbUtils dbUtils = DbUtils
						.create(getApplicationContext());

				List<SchedulePlanDetailDBBean> tempList = dbUtils
						.findAll(SchedulePlanDetailDBBean.class);

				if (tempList != null) {
					Logger.d(TAG, "list size =" + tempList.size());
					for (SchedulePlanDetailDBBean bean : tempList) {
						Logger.d(TAG, "id = " + bean.getPlanId());
						// The type is compared by calling equals on it, so a stored plan with a
						// null type throws here.
						if (bean.type.equals("1")) {
							// 每周循环的日程
							if (bean.getWeekDayId() != null) {
								String[] scheduleWeekDays = bean.getWeekDayId()
										.split(",");
								if (scheduleWeekDays != null) {
									for (String str : scheduleWeekDays) {
										// 找到当前星期存在与日程星期列表中
										if (str.equals(String
												.valueOf(tempWeekDay))) {
											// 时间不为空时才加入闹钟
											if (!TextUtils.isEmpty(bean
													.getRemindTime())
													&& !TextUtils.isEmpty(bean
															.getPlanId())) {
												Logger.d(TAG,
														"add week alarm ("
																+ bean.getPlanId()
																+ ")");
												addAlarm2(appContext,
														bean.getPlanId(),
														bean.getRemindTime(),
														bean.getPlanName());
											}
											// Stops at the first matching weekday, so a plan gets
											// at most one alarm per call even if its list repeats
											// a day.
											break;
										}
									}
								}
							}
						} else {
							if (bean.getDate() != null) {
								// 按日期的日程
								String[] scheduleDates = bean.getDate().split(
										",");
								if (scheduleDates != null) {
									for (String str : scheduleDates) {
										// 找到当前日期存在与有日期列表中
										if (str.equals(dateNow)) {
											// 时间不为空时才加入闹钟
											if (!TextUtils.isEmpty(bean
													.getRemindTime())
													&& !TextUtils.isEmpty(bean
															.getPlanId())) {
												Logger.d(TAG,
														"add day alarm ("
																+ bean.getPlanId()
																+ ")");
												addAlarm2(appContext,
														bean.getPlanId(),
														bean.getRemindTime(),
														bean.getPlanName());
											}
											break;
										}
									}
								}
							}
						}
					}
				}
				// Set only after the whole list is handled; a DbException keeps the old weekday,
				// so the next hourly check tries again.
				lastWeekDay = tempWeekDay;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 加载日程安排列表
	 */
	private void loadSchedules() {
		loading = true;
		// A new map each time, so parameters from an earlier request are dropped; the request is
		// sent even when uid is empty.
		requestParams = new HashMap<String, String>();
		String uidStr = PreferenceUtil.getString("uid");
		requestParams.put("uid", uidStr);
		requestParams.put("vsn", AppConfig.VERSION);
		requestParams.put("ctype", "1");

		String url = AppConfig.BASE_URL + "myAllArrange";
		HttpHelper
				.request(appContext, url, new ScheduleListCallback(this), requestParams);// 发送请求
	}

	/**
	 * 加载宝宝基本信息列表
	 */
	private void loadChildren() {
		String uidStr = PreferenceUtil.getString("uid");
		requestParams.remove("uid");
		requestParams.put("uid", uidStr);
		// Unlike loadSchedules, nothing is sent without a stored uid.
		if (!TextUtils.isEmpty(uidStr)) {
			String url = AppConfig.BASE_URL + "myChildren";
			HttpHelper.request(appContext, url, new ChildrenListCallback(this), requestParams);
		}
	}

	/**
	 * Static, so it outlives service instances within the process; it only knows alarms set since
	 * the process started.
	 */
	private static Map<String, String> alarmMap = new HashMap<String, String>();

	/**
	 * 使用广播接收器添加闹钟
	 * 
	 * @param id
	 *            闹钟id
	 * @param time
	 *            闹钟时间
	 * @param name
	 *            闹钟名称
	 */
	private static boolean addAlarm2(Context context, String id, String time,
			String name) {
		Logger.d(TAG, "addAlarm(" + id + "," + name + ")");
		// Re-adding an id cancels its earlier alarm and map entry first, so each id keeps one
		// entry in the map.
		if (alarmMap.containsKey(id)) {
			cancelAlarm(context, id, time, name);
		}
		alarmMap.put(id, name + "|" + time);
		Intent intent = new Intent(context, AlarmReceiver.class);
		// PendingIntents match on action and not on extras, so using the id as the action gives
		// every plan its own alarm slot even with request code 0.
		intent.setAction(id);
		intent.putExtra("id", id);
		intent.putExtra("name", name);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

		// Expects "H:mm" or "HH:mm", e.g. "07:30" gives hour 7, minute 30, set on today's date
		// with seconds zeroed; input without a ':' or with non-numbers throws.
		String[] times = time.split(":");
		int hour = Integer.parseInt(times[0]);
		int minute = Integer.parseInt(times[1]);

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);

		long firstTime = c.getTimeInMillis();
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, c.getTime().getTime(), sender);

		return true;
	}

	/**
	 * 取消闹钟
	 * 
	 * @param id
	 *            要取消的闹钟的id
	 * @param time
	 *            闹钟事件
	 * @param name
	 *            闹钟名称
	 */
	private static boolean cancelAlarm(Context context, String id,
			String time, String name) {
		// Only ids found in the map are cancelled; the rebuilt intent has the same action and
		// target class as in addAlarm2, so it matches the pending alarm.
		if (alarmMap.containsKey(id)) {
			alarmMap.remove(id);
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(context, AlarmReceiver.class);
			intent.setAction(id);
			intent.putExtra("id", id);

			PendingIntent sender = PendingIntent.getBroadcast(context, 0,
					intent, 0);
			am.cancel(sender);
		}

		return true;
	}
}
