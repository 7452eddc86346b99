/*
 * Runs each schedule-tab job end to end under Robolectric. A test opens a tab or activity, follows
 * each started activity with Host.startNext, taps views, and waits out the asynchronous server
 * calls. It then checks both the screen text and the Schedules part of the server store. setUp
 * registers user "501" and writes the same uid, head icon and phone into Prefs, with
 * unFinishRegist false. Tests seed plans and records through schedules and read what the app saved
 * from schedules.book(uid). ScheduleOlderScreensTest also uses the helpers today and child.
 */
package com.tornevel.eagle.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tornevel.eagle.Gallery;
import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.home.AllRecordActivity;
import com.tornevel.eagle.activity.other.AchievementMenuActivity;
import com.tornevel.eagle.activity.schedule.AchievementActivity;
import com.tornevel.eagle.activity.schedule.AchievementModifyNameActivity;
import com.tornevel.eagle.activity.schedule.AchievementPicActivity;
import com.tornevel.eagle.activity.schedule.CreateScheduleActivity;
import com.tornevel.eagle.activity.schedule.RedFlowerActivity;
import com.tornevel.eagle.activity.schedule.ResetScheduleActivity;
import com.tornevel.eagle.activity.schedule.ScheduleCalendarActivity;
import com.tornevel.eagle.activity.schedule.ScheduleRecordAndTimingActivity;
import com.tornevel.eagle.activity.schedule.ScheduleSelectActivity;
import com.tornevel.eagle.activity.schedule.TodayScheduleListActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.BackendServer;
import server.Schedules;
import server.Store;

/** The schedule tab's jobs, each started where the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class ScheduleJobsTest {

	private BackendServer server;
	private Schedules schedules;
	/**
	 * This is the same user object held in the server store, so children added to it later are
	 * seen by the app's requests.
	 */
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		schedules = server.store.part(Schedules.class);
		user = new Store.User();
		user.uid = "501";
		user.phone = "13800000001";
		// The head icon URL points at the test server, so the app's image fetch goes to it.
		user.headIcon = server.baseUrl() + "head.png";
		server.store.users.put(user.uid, user);
		Prefs.putString("uid", user.uid);
		Prefs.putString("headIcon", user.headIcon);
		Prefs.putString("phone", user.phone);
		Prefs.putBoolean("unFinishRegist", false);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Returns Calendar's weekday code as a string, from 1 for Sunday to 7 for Saturday. Weekly
	 * plans store their days in this form.
	 */
	static String today() {
		return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
	}

	@Test
	public void todayListShowsTheDaysPlans() throws Exception {
		// Plan type "1" repeats on the given weekdays, here today's. The two type "2" plans each
		// name one date, one long past and one today. Only the weekly plan and today's dated plan
		// should be listed.
		schedules.addPlan(user.uid, "Read a book", "1", "08:30", Arrays.asList(today()));
		schedules.addPlan(user.uid, "Swim", "2", "", Arrays.asList("2001-01-01"));
		schedules.addPlan(user.uid, "Dentist", "2", "", Arrays.asList(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		Activity tab = Host.openTab(R.id.one);
		assertTrue(tab instanceof TodayScheduleListActivity);
		// The list view is hidden until the plans arrive, so the test waits for it to become
		// visible and then settles so the rows are filled.
		Host.waitUntil(() -> tab.findViewById(R.id.scheduleListView).getVisibility() == View.VISIBLE);
		Host.settle();
		assertTrue(Host.texts(tab).containsAll(Arrays.asList("Read a book", "Dentist")));
		assertTrue(!Host.texts(tab).contains("Swim"));
	}

	@Test
	public void addAPlanFromATemplate() throws Exception {
		// The child is added before the tab opens, so the screens load it with the user.
		user.children.add(child("301", "Tom", "2018-05-01"));
		Activity tab = Host.openTab(R.id.one);
		tab.findViewById(R.id.scheduleTitleRightBtn).performClick();
		Activity select = Host.startNext();
		assertTrue(select instanceof ScheduleSelectActivity);
		Host.settle();
		ListView plans = (ListView) select.findViewById(R.id.openedScheduleList);
		// getView builds a fresh view for row 0 of the template list, and its subClass view opens
		// the create screen for that template.
		plans.getAdapter().getView(0, null, plans).findViewById(R.id.subClass).performClick();
		Activity create = Host.startNext();
		assertTrue(create instanceof CreateScheduleActivity);
		GridView week = (GridView) create.findViewById(R.id.weekSelector);
		int code = Integer.parseInt(today());
		// The week grid starts on Monday, so Sunday (code 1) sits at index 6 and every other code
		// at code minus 2. For example, Wednesday (code 4) is at index 2.
		week.getAdapter().getView(code == 1 ? 6 : code - 2, null, week).findViewById(R.id.weekName).performClick();
		create.findViewById(R.id.scheduleTitleRightBtn).performClick();
		Host.waitUntil(() -> create.isFinishing());

		// The book holds only the plan just created, so the first value is that plan.
		Map<String, Object> plan = schedules.book(user.uid).plans.values().iterator().next();
		assertEquals("Read a book", plan.get("planName"));
		assertEquals(Arrays.asList(today()), plan.get("byWeekDays"));
		assertEquals("11", plan.get("refTmpId"));
		// After saving, the app starts MainActivity, and its LocalActivityManager's current
		// activity is the tab list that should show the new plan.
		Activity main = Host.startNext();
		Host.settle();
		Activity list = ((MainActivity) main).getLocalActivityManager().getCurrentActivity();
		assertTrue(Host.texts(list).contains("Read a book"));
	}

	@Test
	public void aDatePickedOnTheCalendarIsListedForThePlan() throws Exception {
		Intent intent = new Intent().putExtra("planName", "Dentist").putExtra("refPlanTmpId", "12");
		Activity create = Robolectric.buildActivity(CreateScheduleActivity.class, intent).setup().get();
		create.findViewById(R.id.dayMode).performClick();
		create.findViewById(R.id.goToCalendarViewLayout).performClick();
		Activity calendar = Host.startNext();
		assertTrue(calendar instanceof ScheduleCalendarActivity);
		Calendar c = Calendar.getInstance();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		int day = c.get(Calendar.DAY_OF_MONTH);
		c.set(Calendar.DAY_OF_MONTH, 1);
		// Counts the blank cells before the 1st in a Monday-first grid. A month starting on Monday
		// gets a full row of 7 rather than 0. For example, a month starting on Wednesday gives
		// (4+5)%7 = 2.
		int before = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 == 0 ? 7 : (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		GridView days = (GridView) calendar.findViewById(R.id.calendarView);
		// The first 7 cells are weekday headers, so today's cell is at 7 + before + day - 1. With
		// before 2, the 10th is at index 18.
		days.getAdapter().getView(7 + before + day - 1, null, days).performClick();
		// The left title button closes the calendar with result code 1 and the picked dates in its
		// result intent.
		calendar.findViewById(R.id.scheduleTitleLeftBtn).performClick();
		assertEquals(1, Shadows.shadowOf(calendar).getResultCode());
		// Delivers the calendar's result to the create screen by hand, matching the request
		// through the calendar component in the intent.
		Shadows.shadowOf(create).receiveResult(new Intent(create, ScheduleCalendarActivity.class), 1,
				Shadows.shadowOf(calendar).getResultIntent());
		ListView picked = (ListView) create.findViewById(R.id.settedDayList);
		assertEquals(1, picked.getCount());
		assertTrue(Host.texts(picked.getAdapter().getView(0, null, picked)).contains(today));
	}

	@Test
	public void theOnlyChildPickedIsSavedWithThePlan() throws Exception {
		// The child id "301" is set in Prefs, and the single kid in the grid is the one the plan
		// should record.
		Prefs.putString("childid", "301");
		Intent intent = new Intent().putExtra("planName", "Dentist").putExtra("refPlanTmpId", "12");
		Activity create = Robolectric.buildActivity(CreateScheduleActivity.class, intent).setup().get();
		GridView week = (GridView) create.findViewById(R.id.weekSelector);
		// A weekday is picked first, so the plan has a day to save.
		week.getAdapter().getView(0, null, week).findViewById(R.id.weekName).performClick();
		GridView kids = (GridView) create.findViewById(R.id.forSelectKidsList);
		kids.getAdapter().getView(0, null, kids).findViewById(R.id.kidForSelect).performClick();
		create.findViewById(R.id.scheduleTitleRightBtn).performClick();
		Host.waitUntil(() -> create.isFinishing());
		assertEquals(Arrays.asList("301"), schedules.book(user.uid).plans.values().iterator().next().get("childs"));
	}

	@Test
	public void aPlanThatFailsToLoadHasNothingToSave() throws Exception {
		// Started with no plan extras, the screen shows a dialog and keeps nothing to save, so
		// tapping save leaves it open.
		Activity reset = Robolectric.buildActivity(ResetScheduleActivity.class).setup().get();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		reset.findViewById(R.id.scheduleTitleRightBtn).performClick();
		assertTrue(!reset.isFinishing());
	}

	@Test
	public void editAPlansTimes() throws Exception {
		Map<String, Object> plan = schedules.addPlan(user.uid, "Read a book", "1", "08:30", Arrays.asList(today()));
		Activity tab = Host.openTab(R.id.one);
		ListView list = (ListView) tab.findViewById(R.id.scheduleListView);
		// The row's plan button is only reachable after the row is swiped left.
		swipeLeft(list, 0);
		list.getChildAt(0).findViewById(R.id.planBtn).performClick();
		Activity reset = Host.startNext();
		assertTrue(reset instanceof ResetScheduleActivity);
		assertEquals("Read a book", ((TextView) reset.findViewById(R.id.scheduleName)).getText().toString());
		reset.findViewById(R.id.timeSettingLayout).performClick();
		pickTime(reset, 21, 5);
		assertEquals("21:05", ((TextView) reset.findViewById(R.id.alertTime)).getText().toString());
		reset.findViewById(R.id.scheduleTitleRightBtn).performClick();
		Host.waitUntil(() -> reset.isFinishing());

		// The edit changes the stored plan's remind time and leaves its weekdays as they were.
		assertEquals("21:05", plan.get("remindTime"));
		assertEquals(Arrays.asList(today()), plan.get("byWeekDays"));
		Activity main = Host.startNext();
		Host.settle();
		Activity tab2 = ((MainActivity) main).getLocalActivityManager().getCurrentActivity();
		assertTrue(Host.texts(tab2).contains("21:05"));
	}

	@Test
	public void recordAPlanWithItsTimeAPhotoAndARedFlower() throws Exception {
		Map<String, Object> plan = schedules.addPlan(user.uid, "Read a book", "1", "08:30", Arrays.asList(today()));
		Prefs.putString("redFlowerPW", "2468");
		Activity tab = Host.openTab(R.id.one);
		ListView list = (ListView) tab.findViewById(R.id.scheduleListView);
		// The row is clicked as an item first, then its record button is tapped.
		list.performItemClick(list.getChildAt(0), 0, 0);
		list.getChildAt(0).findViewById(R.id.recordBtn).performClick();
		Activity record = Host.startNext();
		assertTrue(record instanceof ScheduleRecordAndTimingActivity);
		record.findViewById(R.id.setTime).performClick();
		// A spent time of 1 hour 15 minutes is saved as 75 minutes in spendTime.
		pickTime(record, 1, 15);
		((EditText) record.findViewById(R.id.evaluation)).setText("read two chapters");

		// The camera path needs mounted external storage and a MediaStore provider, which the
		// Gallery class supplies under the MediaStore authority.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		record.findViewById(R.id.getPicFromCamera).performClick();
		// The camera intent names its output file in EXTRA_OUTPUT. The test writes three bytes
		// there as the photo, then returns RESULT_OK with no data, as a camera that saved to that
		// file would.
		Intent camera = Shadows.shadowOf(record).getNextStartedActivityForResult().intent;
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.write(new File(photo.getPath()).toPath(), new byte[] { 1, 2, 3 });
		Shadows.shadowOf(record).receiveResult(camera, Activity.RESULT_OK, null);

		record.findViewById(R.id.huaPic).performClick();
		Activity flower = Host.startNext();
		assertTrue(flower instanceof RedFlowerActivity);
		int[] boxes = { R.id.firstEdit, R.id.secondEdit, R.id.thirdEdit, R.id.fourthEdit };
		// Typing the four digits of the redFlowerPW value into the four boxes finishes the flower
		// screen without tapping any button.
		for (int i = 0; i < 4; i++) {
			((EditText) flower.findViewById(boxes[i])).setText(String.valueOf("2468".charAt(i)));
		}
		assertTrue(flower.isFinishing());
		Intent asked = new Intent(record, RedFlowerActivity.class);
		// The flower screen's result is delivered back to the record screen under a
		// RedFlowerActivity intent.
		Shadows.shadowOf(record).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(flower).getResultIntent());

		record.findViewById(R.id.scheduleTitleRightBtn).performClick();
		Host.waitUntil(() -> record.isFinishing());
		Map<String, Object> rec = schedules.book(user.uid).records.get(plan.get("planId")).get(0);
		assertEquals("75", rec.get("spendTime"));
		// A record with a red flower is saved with performanceFlag "2" and adds one flower to the
		// user.
		assertEquals("2", rec.get("performanceFlag"));
		assertEquals("read two chapters", rec.get("comment"));
		assertEquals(1, ((List<?>) rec.get("pics")).size());
		assertEquals(1, user.flowers);
	}

	@Test
	public void achievementsShowRecordsStatisticsAndRenameAPlan() throws Exception {
		Map<String, Object> plan = schedules.addPlan(user.uid, "Swim", "1", "", Arrays.asList(today()));
		// Seeds two records of 40 and 20 minutes, the first with flag "2" and a comment the record
		// list will show.
		schedules.addRecord(user.uid, (String) plan.get("planId"), "2026-01-05", "40", "2").put("comment", "fast laps");
		schedules.addRecord(user.uid, (String) plan.get("planId"), "2026-01-06", "20", "1");
		Activity tab = Host.openTab(R.id.one);
		ListView list = (ListView) tab.findViewById(R.id.scheduleListView);
		list.performItemClick(list.getChildAt(0), 0, 0);
		list.getChildAt(0).findViewById(R.id.achieveBtn).performClick();
		Activity achievements = Host.startNext();
		assertTrue(achievements instanceof AchievementActivity);
		Host.waitUntil(() -> Host.texts(achievements).contains("fast laps"));

		achievements.findViewById(R.id.myTv).performClick();
		// Gives 2 days, a total of 40 + 20 = 60 minutes shown as "1.00h", and one flower from the
		// record flagged "2".
		Host.waitUntil(() -> "2".equals(((TextView) achievements.findViewById(R.id.persistDaysTv)).getText().toString()));
		assertEquals("1.00h", ((TextView) achievements.findViewById(R.id.totalTimeTv)).getText().toString());
		assertEquals("1", ((TextView) achievements.findViewById(R.id.flowerNumTv)).getText().toString());

		achievements.findViewById(R.id.moreBtn).performClick();
		Activity menu = Host.startNext();
		assertTrue(menu instanceof AchievementMenuActivity);
		// The menu's rows carry string-resource ids, so a row is found by its R.string id.
		menu.findViewById(R.string.starShopGoodDetailIntroTabLogKey).performClick();
		Activity rename = Host.startNext();
		assertTrue(rename instanceof AchievementModifyNameActivity);
		((EditText) rename.findViewById(R.id.achievementName)).setText(" Swim twice ");
		rename.findViewById(R.id.completeBtn).performClick();
		Host.waitUntil(() -> rename.isFinishing());
		assertEquals("Swim twice", plan.get("planName"));
		Host.settle();
		// The achievements screen still open behind the menu shows the new name in its title once
		// pending work has run.
		assertEquals("Swim twice", ((TextView) achievements.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void aRecordsPicturesOpenInAPagerThatATapCloses() throws Exception {
		Map<String, Object> plan = schedules.addPlan(user.uid, "Swim", "1", "", Arrays.asList(today()));
		Map<String, Object> rec = schedules.addRecord(user.uid, (String) plan.get("planId"), "2026-01-05", "40", "1");
		rec.put("comment", "fast laps");
		// Two pictures are added to the record's pics list before the screen loads it, each with
		// the same small and big URL.
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> pics = (List<Map<String, Object>>) rec.get("pics");
		for (String id : Arrays.asList("71", "72")) {
			Map<String, Object> pic = new HashMap<String, Object>();
			pic.put("picId", id);
			pic.put("picUrl", server.baseUrl() + id + ".png");
			pic.put("bigPicUrl", server.baseUrl() + id + ".png");
			pics.add(pic);
		}
		Intent intent = new Intent().putExtra("planId", (String) plan.get("planId")).putExtra("planName", "Swim");
		Activity achievements = Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
		Host.waitUntil(() -> Host.texts(achievements).contains("fast laps"));
		GridView grid = (GridView) achievements.findViewById(R.id.picGridView);
		// Tapping the second picture opens the pager at item 1 of 2.
		grid.getAdapter().getView(1, null, grid).performClick();
		Activity pictures = Host.startNext();
		assertTrue(pictures instanceof AchievementPicActivity);
		ViewPager pager = (ViewPager) pictures.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		View page = ((FragmentActivity) pictures).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point 50 ms apart form a tap on the page, and that tap
		// closes the picture screen.
		page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		Host.settle();
		assertTrue(pictures.isFinishing());
	}

	@Test
	public void plansDeletedFromTheirMenuLeaveTodaysList() throws Exception {
		schedules.addPlan(user.uid, "Swim", "1", "", Arrays.asList(today()));
		schedules.addPlan(user.uid, "Read", "1", "", Arrays.asList(today()));
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();
		Activity tab = main.get().getLocalActivityManager().getCurrentActivity();
		ListView list = (ListView) tab.findViewById(R.id.scheduleListView);
		// Each pass deletes the plan in row 0, so after each deletion the remaining plan moves up
		// into that row.
		for (int left = 2; left > 0; left--) {
			String name = ((TextView) list.getChildAt(0).findViewById(R.id.scheduleName)).getText().toString();
			list.performItemClick(list.getChildAt(0), 0, 0);
			list.getChildAt(0).findViewById(R.id.achieveBtn).performClick();
			Activity achievements = Host.startNext();
			// main is paused while the achievements screen is in front and resumed after the
			// delete, as it would be when the user comes back to the tab.
			main.pause();
			achievements.findViewById(R.id.moreBtn).performClick();
			Activity menu = Host.startNext();
			menu.findViewById(R.string.starShopMyCardListPageItemLogKey).performClick();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Host.waitUntil(() -> menu.isFinishing() && achievements.isFinishing());
			assertEquals(left - 1, schedules.book(user.uid).plans.size());
			main.resume();
			Host.settle();
			assertTrue(!Host.texts(tab).contains(name));
		}
		// Started again, the tab reads the list it saved.
		List<String> shown = Host.texts(Host.openTab(R.id.one));
		assertTrue(!shown.contains("Swim") && !shown.contains("Read"));
	}

	@Test
	public void allRecordsListsEveryPlansRecords() throws Exception {
		Map<String, Object> swim = schedules.addPlan(user.uid, "Swim", "1", "", Arrays.asList(today()));
		Map<String, Object> read = schedules.addPlan(user.uid, "Read", "1", "", Arrays.asList(today()));
		schedules.addRecord(user.uid, (String) swim.get("planId"), "2026-01-05", "40", "2").put("comment", "fast laps");
		schedules.addRecord(user.uid, (String) read.get("planId"), "2026-01-06", "20", "1").put("comment", "two chapters");
		Activity all = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(all).containsAll(Arrays.asList("fast laps", "two chapters")));
	}

	/** Sets the time picker the activity shows to hour:minute and taps its OK button. */
	private static void pickTime(Activity a, int hour, int minute) {
		TimePicker picker = (TimePicker) a.findViewById(R.id.timePicker);
		picker.setHour(hour);
		picker.setMinute(minute);
		ViewGroup buttons = (ViewGroup) ((ViewGroup) a.findViewById(R.id.timePickerLayout)).getChildAt(1);
		buttons.getChildAt(1).performClick();
	}

	/** A finger dragged from the right of a row to its left, as a user opens the row's plan button. */
	static void swipeLeft(ListView list, int row) {
		View item = list.getChildAt(row);
		// The drag runs along the row's vertical middle, starting 10 px in from its right edge.
		float y = item.getTop() + item.getHeight() / 2f, right = item.getWidth() - 10f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
		// Five moves of 60 px each, 20 ms apart, followed by an up 300 px left of the start, after
		// 120 ms in all.
		for (int i = 1; i <= 5; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, right - i * 60, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, right - 300, y, 0));
		// Runs one second of main-looper time so the row finishes opening before its button is
		// tapped.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	/**
	 * Builds a child entry with the fields the app reads: id, name, birth date as yyyy-MM-dd, and
	 * sex "1".
	 */
	static Map<String, Object> child(String id, String name, String birth) {
		Map<String, Object> c = new HashMap<String, Object>();
		c.put("childId", id);
		c.put("childName", name);
		c.put("childBirth", birth);
		c.put("childSex", "1");
		return c;
	}
}
