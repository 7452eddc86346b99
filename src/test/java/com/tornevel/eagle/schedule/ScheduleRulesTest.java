/*
 * Checks the rules the schedule screens enforce, each screen built directly with the extras its
 * caller passes. A custom plan needs a name before anything starts, and a rename sent with a stale
 * plantime token is dropped while the stored token catches up. Deleting a plan's last record
 * switches the achievements list to its empty view. setUp seeds user "501" on a local
 * BackendServer and mirrors the session into Prefs.
 */
package com.tornevel.eagle.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.schedule.AchievementActivity;
import com.tornevel.eagle.activity.schedule.AchievementModifyNameActivity;
import com.tornevel.eagle.activity.schedule.ScheduleSelectActivity;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import server.BackendServer;
import server.Schedules;
import server.Store;

/** The rules the schedule jobs rest on: names, the plantime token, the last record. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class ScheduleRulesTest {

	private BackendServer server;
	private Schedules schedules;
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		schedules = server.store.part(Schedules.class);
		user = new Store.User();
		user.uid = "501";
		user.phone = "13800000001";
		user.headIcon = server.baseUrl() + "head.png";
		server.store.users.put(user.uid, user);
		Prefs.putString("uid", user.uid);
		Prefs.putString("phone", user.phone);
		Prefs.putString("headIcon", user.headIcon);
		Prefs.putBoolean("unFinishRegist", false);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aCustomPlanNeedsAName() {
		Activity select = Robolectric.buildActivity(ScheduleSelectActivity.class).setup().get();
		select.findViewById(R.id.customMode).performClick();
		select.findViewById(R.id.addScheduleBtn).performClick();
		// Nothing is started while the name is empty; a toast asks for one instead.
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(select.getString(R.string.pleaseInputScheduleName), ShadowToast.getTextOfLatestToast());

		((EditText) select.findViewById(R.id.inputScheduleName)).setText("Piano");
		select.findViewById(R.id.addScheduleBtn).performClick();
		assertEquals("Piano", Shadows.shadowOf(select).getNextStartedActivity().getStringExtra("planName"));
	}

	@Test
	public void aRenameFromAStalePlantimeClosesTheAchievementsAndKeepsTheName() throws Exception {
		Map<String, Object> plan = schedules.addPlan(user.uid, "Swim", "1", "", Arrays.asList(ScheduleJobsTest.today()));
		// The stored refresh time is set one below the server's plantime, so the app's copy is
		// stale when the rename is sent.
		SchedulePrefs.setRefreshTime(String.valueOf(schedules.book(user.uid).plantime - 1));
		Intent intent = new Intent().putExtra("planId", (String) plan.get("planId")).putExtra("planName", "Swim");
		Activity achievements = Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
		// Both screens are live at once, so the test can see the rename close the achievements
		// screen as well.
		Activity rename = Robolectric.buildActivity(AchievementModifyNameActivity.class, intent).setup().get();
		((EditText) rename.findViewById(R.id.achievementName)).setText("Swim twice");
		rename.findViewById(R.id.completeBtn).performClick();
		Host.waitUntil(() -> rename.isFinishing() && achievements.isFinishing());
		// The stale rename leaves the server's name unchanged, and the app then takes the server's
		// plantime as its refresh time.
		assertEquals("Swim", plan.get("planName"));
		assertEquals(String.valueOf(schedules.book(user.uid).plantime), SchedulePrefs.getRefreshTime());
	}

	@Test
	public void deletingTheLastRecordShowsTheEmptyList() throws Exception {
		Map<String, Object> plan = schedules.addPlan(user.uid, "Swim", "1", "", Arrays.asList(ScheduleJobsTest.today()));
		schedules.addRecord(user.uid, (String) plan.get("planId"), "2026-01-05", "40", "1").put("comment", "fast laps");
		Intent intent = new Intent().putExtra("planId", (String) plan.get("planId")).putExtra("planName", "Swim");
		Activity achievements = Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
		Host.waitUntil(() -> Host.texts(achievements).contains("fast laps"));
		// The more icon opens a menu dialog, and its delete button asks for confirmation in a
		// second dialog.
		achievements.findViewById(R.id.moreImg).performClick();
		android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.deleteBtn).performClick();
		android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		// With the only record gone, the list shows its empty view and the server's record list
		// for the plan is empty.
		Host.waitUntil(() -> achievements.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
		assertTrue(schedules.book(user.uid).records.get(plan.get("planId")).isEmpty());
	}
}
