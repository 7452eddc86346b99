/*
 * Checks that the schedule reminder services notify at a plan's remind time, starting each service
 * as the app does. The main screen starts TodayScheduleAlarmService, the older list starts
 * ScheduleAlarmService, and a boot broadcast starts TodayScheduleAlarmService again. Each test
 * finds the started intent, runs the service through Robolectric's service controller, and then
 * fires the trigger, either a time tick or the scheduled alarm. It then reads the notification
 * posted under the plan's id.
 */
package com.tornevel.eagle.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.ScheduleListActivity;
import com.tornevel.eagle.activity.schedule.service.ScheduleAlarmService;
import com.tornevel.eagle.activity.schedule.service.TodayScheduleAlarmService;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import server.BackendServer;
import server.Schedules;
import server.Store;

/** Reminders: the service started with the schedule tab, or again at boot, notifies at a plan's remind time. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class ScheduleRemindersTest {

	private BackendServer server;
	private Schedules schedules;
	private Store.User user;
	/**
	 * The same Application sends the broadcasts and supplies the notification and alarm managers.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		schedules = server.store.part(Schedules.class);
		user = new Store.User();
		user.uid = "501";
		user.phone = "13800000001";
		server.store.users.put(user.uid, user);
		Prefs.putString("uid", user.uid);
		Prefs.putString("phone", user.phone);
		Prefs.putBoolean("unFinishRegist", false);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static String inMinutes(int minutes) {
		// HH:mm of the wall clock moved forward by the given minutes; 0 gives the current minute
		// and 2 the minute two ahead.
		return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + minutes * 60000L));
	}

	private Notification notificationOf(Map<String, Object> plan) {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notifications are looked up under the plan id parsed as an int.
		return Shadows.shadowOf(nm).getNotification(Integer.parseInt((String) plan.get("planId")));
	}

	@Test
	public void theTabsServiceNotifiesAtAPlansRemindTime() throws Exception {
		// The service reads the wall clock (System.currentTimeMillis), which the host does not move: start well inside a minute.
		while (System.currentTimeMillis() % 60000 > 50000) {
			Thread.sleep(500);
		}
		String today = ScheduleJobsTest.today();
		// One plan due this minute and one two minutes later; only the first should fire on the
		// next tick.
		Map<String, Object> now = schedules.addPlan(user.uid, "Read a book", "1", inMinutes(0), Arrays.asList(today));
		Map<String, Object> later = schedules.addPlan(user.uid, "Swim", "1", inMinutes(2), Arrays.asList(today));
		Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();
		Intent started = Host.startedService(TodayScheduleAlarmService.class);
		// startCommand(0, 1) delivers the intent with no flags as start id 1.
		Robolectric.buildService(TodayScheduleAlarmService.class, started).create().startCommand(0, 1);

		// A minute tick makes the service compare each plan's remind time with the current time.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		Host.settle();
		assertEquals("Read a book", Shadows.shadowOf(notificationOf(now)).getContentText());
		assertNull(notificationOf(later));
	}

	@Test
	public void theOlderListsServiceSetsAnAlarmForTodaysPlanThatNotifies() throws Exception {
		String today = ScheduleJobsTest.today();
		// The next weekday in DAY_OF_WEEK terms, wrapping Saturday "7" to Sunday "1"; "3" gives
		// "4".
		String tomorrow = String.valueOf(Integer.parseInt(today) % 7 + 1);
		Map<String, Object> read = schedules.addPlan(user.uid, "Read a book", "1", "23:59", Arrays.asList(today));
		// A plan due tomorrow must not get an alarm, so exactly one alarm is expected.
		schedules.addPlan(user.uid, "Swim", "1", "23:58", Arrays.asList(tomorrow));
		Robolectric.buildActivity(ScheduleListActivity.class).setup();
		Intent started = Shadows.shadowOf(app).getNextStartedService();
		assertEquals(ScheduleAlarmService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(ScheduleAlarmService.class, started).create();
		ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Alarms are set only after the service's request returns, hence the wait.
		Host.waitUntil(() -> !alarms.getScheduledAlarms().isEmpty());
		Host.settle();
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The trigger time is 23:59 today, the remind time of today's plan.
		assertEquals("23:59", new SimpleDateFormat("HH:mm").format(new Date(alarm.getTriggerAtMs())));

		// Sending the alarm's PendingIntent delivers what the system would deliver at 23:59, which
		// posts the notification.
		alarm.operation.send();
		Host.settle();
		assertEquals("Read a book", Shadows.shadowOf(notificationOf(read)).getContentText());
	}

	@Test
	public void bootRestartsTheReminderService() throws Exception {
		// The boot broadcast reaches the app's receiver, which starts the reminder service again.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Host.settle();
		assertEquals(TodayScheduleAlarmService.class.getName(),
				Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
