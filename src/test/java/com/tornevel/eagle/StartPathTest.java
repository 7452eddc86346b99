/*
 * Drives the app's launch through Robolectric against a backend server that each test starts fresh
 * and stops afterwards. The first test builds the welcome screen without writing the "first"
 * preference beforehand, and checks the four-page guide, the flag it leaves, a uid the server
 * knows, and the PretreatmentService start. The other tests go through laterLaunch, which writes
 * the flag first so that the launch ends on the main screen. From there they walk the tabs, the
 * key handling and the splash's pause and resume timing. The assertions read what the UI left in
 * Prefs and the server's store.
 */
package com.tornevel.eagle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.WelcomeActivity;
import com.tornevel.eagle.activity.event.EventActivity;
import com.tornevel.eagle.activity.interact.InteractActivity;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.activity.schedule.TodayScheduleListActivity;
import com.tornevel.eagle.activity.tool.ToolsActivity;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.service.PretreatmentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.BackendServer;

/** The start path: the launcher screen, the device's registration, the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class StartPathTest {

	/**
	 * Started in setUp and stopped in tearDown; the tests read its store to confirm what the app
	 * sent.
	 */
	private BackendServer server;
	/**
	 * Its shadow records started activities and services, and each getNext call removes the entry
	 * it returns, so repeated calls see later starts.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// A new server per test keeps users and requests from one test out of the next.
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void firstLaunchShowsTheGuideAndRegistersTheDevice() throws Exception {
		// setup() drives the activity through create, start and resume, so the pager is laid out
		// when it is read.
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ViewPager guide = (ViewPager) welcome.findViewById(R.id.pager);
		assertEquals(View.VISIBLE, guide.getVisibility());
		assertEquals(4, guide.getAdapter().getCount());
		// The welcome screen itself leaves 1 under "first"; laterLaunch writes the same value
		// before launching so that the launch counts as a later one.
		assertEquals(1, Prefs.getInt2("first"));

		// Registration is not finished when setup returns, so the test waits for a non-empty uid
		// rather than reading it at once.
		Host.waitUntil(() -> !Prefs.getString2("uid").isEmpty());
		assertNotNull(server.store.user(Prefs.getString2("uid")));
		// getNextStartedService returns the oldest recorded service start, so this must be the
		// first service the launch started.
		assertEquals(PretreatmentService.class.getName(),
				Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void laterLaunchOpensTheMainScreenOnItsPlansTab() throws Exception {
		MainActivity main = laterLaunch();
		Activity tab = main.getLocalActivityManager().getCurrentActivity();
		// With no tab clicked yet, the plans tab must be the current child activity.
		assertTrue(tab instanceof TodayScheduleListActivity);

		main.findViewById(R.id.two).performClick();
		// settle lets the tab's replies arrive before its texts are read.
		Host.settle();
		Activity interact = main.getLocalActivityManager().getCurrentActivity();
		assertTrue(interact instanceof InteractActivity);
		assertTrue(Host.texts(interact).contains("Stone quiz"));

		main.findViewById(R.id.three).performClick();
		Host.settle();
		Activity events = main.getLocalActivityManager().getCurrentActivity();
		assertTrue(events instanceof EventActivity);
		assertTrue(Host.texts(events).contains("Drawing contest"));

		main.findViewById(R.id.four).performClick();
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof ToolsActivity);
		// The home tab asks a user who has not logged in to log in first.
		main.findViewById(R.id.fifth).performClick();
		// LoginActivity starts outside the tab host, so the tools tab stays current, as the next
		// line checks.
		assertTrue(Host.startNext() instanceof LoginActivity);
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof ToolsActivity);
	}

	@Test
	public void aVolumeKeyLeavesTheMainScreenWhereItIsAndBackStillGoesHome() throws Exception {
		MainActivity main = laterLaunch();
		Host.settle();

		// onKeyDown is called directly rather than dispatched; volume up must queue no activity
		// and must not finish the screen.
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());
		assertFalse(main.isFinishing());

		// Back queues a home-category intent instead of finishing. Because the volume check above
		// already drained the queue, this intent comes from Back alone.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent home = Shadows.shadowOf(app).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(main.isFinishing());
	}

	@Test
	public void leavingTheSplashOpensNoMainScreenAndComingBackOpensItOnce() throws Exception {
		// laterLaunch takes the MainActivity start it causes, so the queue is empty before the
		// second welcome screen is built.
		laterLaunch();
		ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
		// The screen is stopped before the 3 seconds of main-looper time run, so any start of the
		// main screen that is due in that time must not happen while the screen is away.
		welcome.pause().stop();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());

		// After restart and resume the main screen must open exactly once; the second read of the
		// queue must be null.
		welcome.restart().resume();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());
	}

	/** A launch after the first: the welcome screen registers the device and opens the main screen. */
	private MainActivity laterLaunch() throws Exception {
		Prefs.putInt("first", 1);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		Host.waitUntil(() -> !Prefs.getString2("uid").isEmpty());
		// Three seconds of main-looper time let the welcome screen's move to the main screen run
		// before it is taken.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return (MainActivity) Host.startNext();
	}
}
