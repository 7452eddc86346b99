/*
 * Starts the older common-plan screens directly or from their caller screens and follows each
 * started activity with Host.startNext, checking both what they show and what they save to the
 * Schedules part of the server store. setUp registers user "501" on the server and writes its uid
 * and phone into Prefs with unFinishRegist false. The tests cover opening a template group, a
 * group with no plans, subscribing and unsubscribing a plan, adding a plan through the older list
 * and set screens, and the groups offered for a child older than any group. openFirstGroup is
 * shared by the two group tests.
 */
package com.tornevel.eagle.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.schedule.AddScheduleActivity;
import com.tornevel.eagle.activity.schedule.CommonScheduleListActivity;
import com.tornevel.eagle.activity.schedule.CommonScheduleSubscribeActivity;
import com.tornevel.eagle.activity.schedule.CommonScheduleTypeListActivity;
import com.tornevel.eagle.activity.schedule.CreateScheduleActivity;
import com.tornevel.eagle.activity.schedule.ScheduleListActivity;
import com.tornevel.eagle.activity.schedule.SetScheduleActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import server.BackendServer;
import server.Schedules;
import server.Store;

/** The older common-plan screens, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class ScheduleOlderScreensTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		Store.User user = new Store.User();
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

	/** Opens the first template group once the group list has come, and returns the group's screen. */
	private static Activity openFirstGroup(Activity types) throws Exception {
		// The group list fills asynchronously, so the test waits for at least one row before
		// clicking.
		Host.waitUntil(() -> ((ListView) types.findViewById(R.id.commonScheduleTypeList)).getCount() > 0);
		ListView groups = (ListView) types.findViewById(R.id.commonScheduleTypeList);
		// Clicks row 0 using a freshly built view, since the test only needs the click delivered
		// to the list.
		groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
		return Host.startNext();
	}

	@Test
	public void aTemplateGroupOpensItsPlansAndAPlanOpensTheCreateScreen() throws Exception {
		Activity types = Robolectric.buildActivity(CommonScheduleTypeListActivity.class).setup().get();
		Activity group = openFirstGroup(types);
		assertTrue(group instanceof CommonScheduleListActivity);
		ListView plans = (ListView) group.findViewById(R.id.commonScheduleList);
		// The first group holds two plans, and clicking the second passes its name and template id
		// "12" as extras to the create screen.
		assertEquals(2, plans.getCount());
		plans.performItemClick(plans.getAdapter().getView(1, null, plans), 1, 1);
		Activity create = Host.startNext();
		assertTrue(create instanceof CreateScheduleActivity);
		assertEquals("Brush teeth", create.getIntent().getStringExtra("planName"));
		assertEquals("12", create.getIntent().getStringExtra("refPlanTmpId"));
		// the custom mode: a name of one's own opens the create screen with it
		Host.tap(types, "Custom");
		Host.settle();
		((EditText) types.findViewById(R.id.inputScheduleName)).setText("Kite flying");
		// Buttons are found by their label text.
		Host.tap(types, "To Add Schedule");
		assertEquals("Kite flying", Host.startNext().getIntent().getStringExtra("planName"));
	}

	@Test
	public void aTemplateGroupWithNoPlansOpensAnEmptyList() throws Exception {
		// The first template group's plan list is replaced with an empty one before the screen
		// loads.
		server.store.part(Schedules.class).templates.get(0).put("itemPlanDetail", new java.util.ArrayList<Object>());
		Activity group = openFirstGroup(Robolectric.buildActivity(CommonScheduleTypeListActivity.class).setup().get());
		assertEquals(0, ((ListView) group.findViewById(R.id.commonScheduleList)).getCount());
	}

	@Test
	public void aSubscribablePlanIsSubscribedAndUnsubscribedByItsIcon() throws Exception {
		Activity list = Host.start(new Intent(RuntimeEnvironment.getApplication(), CommonScheduleSubscribeActivity.class)).get();
		ListView plans = (ListView) list.findViewById(R.id.subscribe_listview);
		Host.waitUntil(() -> plans.getCount() == 2);
		View row = plans.getAdapter().getView(0, null, plans);
		assertTrue(Host.texts(row).contains("Morning reading"));
		// ordered is the server's live set of subscriptions, so the waits below see each change.
		// The first tap adds plan "1", and the second tap on the same row removes it again.
		Set<String> ordered = server.store.part(Schedules.class).book("501").ordered;
		row.findViewById(R.id.subscribeitem_add).performClick();
		Host.waitUntil(() -> ordered.contains("1"));
		Host.settle();
		row.findViewById(R.id.subscribeitem_add).performClick();
		Host.waitUntil(() -> ordered.isEmpty());
		// Closes the screen through Host.closeLeavingNoReceiver rather than by finishing it
		// directly.
		Host.closeLeavingNoReceiver(list);
	}

	@Test
	public void theOlderListShowsTodaysPlansAndItsAddScreensSaveANewOne() throws Exception {
		Schedules schedules = server.store.part(Schedules.class);
		String today = ScheduleJobsTest.today();
		schedules.addPlan("501", "Swim", "1", "08:00", Arrays.asList(today));
		Activity list = Robolectric.buildActivity(ScheduleListActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(list).contains("Swim"));
		list.findViewById(R.id.scheduleTitleRightBtn).performClick();
		Activity add = Host.startNext();
		assertTrue(add instanceof AddScheduleActivity);
		ListView plans = (ListView) add.findViewById(R.id.openedScheduleList);
		Host.waitUntil(() -> plans.getAdapter() != null);
		plans.getAdapter().getView(0, null, plans).findViewById(R.id.subClass).performClick();
		Activity set = Host.startNext();
		assertTrue(set instanceof SetScheduleActivity);
		int[] days = { R.id.sunDay, R.id.monDay, R.id.tueDay, R.id.wedDay, R.id.thuDay, R.id.friDay, R.id.satDay };
		// The day buttons start on Sunday, so weekday code n sits at index n - 1. Monday, for
		// example, is code 2 at index 1.
		set.findViewById(days[Integer.parseInt(today) - 1]).performClick();
		set.findViewById(R.id.scheduleTitleRightBtn).performClick();
		Host.waitUntil(() -> set.isFinishing());
		// The book also holds the seeded "Swim" plan, so the loop picks out the one named "Read a
		// book".
		Map<String, Object> saved = null;
		for (Map<String, Object> plan : schedules.book("501").plans.values()) {
			saved = "Read a book".equals(plan.get("planName")) ? plan : saved;
		}
		assertEquals(Arrays.asList(today), saved.get("byWeekDays"));
	}

	@Test
	public void aChildOlderThanEveryPlanGroupStillSeesThePlansToChooseFrom() throws Exception {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The child's birth year is 13 years before the current year.
		server.store.users.get("501").children.add(ScheduleJobsTest.child("302", "Ann", (year - 13) + "-05-01"));
		Host.openTab(R.id.fifth);
		Activity list = Robolectric.buildActivity(ScheduleListActivity.class).setup().get();
		Host.settle();
		list.findViewById(R.id.scheduleTitleRightBtn).performClick();
		Activity add = Host.startNext();
		assertTrue(add instanceof AddScheduleActivity);
		Host.settle();
		// The closed list offers only "Daily habits", and the opened list is empty.
		assertEquals(Arrays.asList("Daily habits"), Host.rowTexts((ListView) add.findViewById(R.id.closedScheduleList)));
		assertEquals(0, ((ListView) add.findViewById(R.id.openedScheduleList)).getCount());
	}
}
