package com.tornevel.eagle.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.schedule.CommonScheduleListActivity;
import com.tornevel.eagle.activity.schedule.CommonScheduleTypeListActivity;
import com.tornevel.eagle.activity.schedule.CreateScheduleActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;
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

	@Test
	public void aTemplateGroupOpensItsPlansAndAPlanOpensTheCreateScreen() throws Exception {
		Activity types = Robolectric.buildActivity(CommonScheduleTypeListActivity.class).setup().get();
		Host.waitUntil(() -> ((ListView) types.findViewById(R.id.commonScheduleTypeList)).getCount() > 0);
		ListView groups = (ListView) types.findViewById(R.id.commonScheduleTypeList);
		groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
		Activity group = Host.startNext();
		assertTrue(group instanceof CommonScheduleListActivity);
		ListView plans = (ListView) group.findViewById(R.id.commonScheduleList);
		assertEquals(2, plans.getCount());
		plans.performItemClick(plans.getAdapter().getView(1, null, plans), 1, 1);
		Activity create = Host.startNext();
		assertTrue(create instanceof CreateScheduleActivity);
		assertEquals("Brush teeth", create.getIntent().getStringExtra("planName"));
		assertEquals("12", create.getIntent().getStringExtra("refPlanTmpId"));
	}
}
