/*
 * Sets up what the interact tests share: before each test it starts the backend, takes its
 * Programs part, signs in a fixed user and resets MyService's static running flag and start time.
 * After each test it resets the flag again and stops the server. MyService keeps this state in
 * statics, so resetting on both sides keeps one test's timer from reaching the next. The open
 * helpers chain: openStone builds the hub directly, openLevels and openFreeLevels tap from it, and
 * openFreeQuestion goes one step further.
 */
package com.tornevel.eagle.interact;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.interact.FreeLevelslistActivity;
import com.tornevel.eagle.activity.interact.FreeQuestionsActivity;
import com.tornevel.eagle.activity.interact.LevelslistActivity;
import com.tornevel.eagle.activity.interact.MyService;
import com.tornevel.eagle.activity.interact.StoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.BackendServer;
import server.Programs;
import server.Store;

/** What the interact tests share: a signed-in user against the backend stand-in, and the ways into the programme screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public abstract class InteractBase {

	BackendServer server;
	Programs programs;
	Store.User user;
	/**
	 * Used to build intents and, through its shadow, to read the activities and services started
	 * during a test.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		programs = server.store.part(Programs.class);
		user = Host.logIn(server, "801", "13800000008", "Ann");
		MyService.setRunning(false);
		// A zero start time lets tests prove that a screen started the timer by checking for a
		// positive value.
		MyService.startTime = 0L;
	}

	@After
	public void tearDown() {
		MyService.setRunning(false);
		server.stop();
	}

	/** Taps a list row as the user does. */
	static void tapRow(AbsListView list, int position) {
		// A fresh row view is built from the adapter rather than taken from the list, so rows not
		// laid out yet can be tapped; performItemClick then calls the item listener with the
		// adapter's id for that position.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** The stone quiz hub, opened as the programme list opens it. */
	StoneActivity openStone() {
		// The id and title extras are the ones the hub is opened with from the programme list.
		Intent intent = new Intent(app, StoneActivity.class).putExtra("id", "1").putExtra("title", "Stone quiz");
		return Robolectric.buildActivity(StoneActivity.class, intent).setup().get();
	}

	/** The level list of the live quiz, reached from the stone quiz hub. */
	LevelslistActivity openLevels() throws Exception {
		StoneActivity stone = openStone();
		Host.tap(stone, "Jump Levelslist");
		// One settle() lets the tap's start request be queued before startNext(); the second lets
		// the level screen load.
		Host.settle();
		Activity levels = Host.startNext();
		assertTrue(levels instanceof LevelslistActivity);
		Host.settle();
		return (LevelslistActivity) levels;
	}

	/** The free quiz's level list, reached from the stone quiz hub after the free questions are synced. */
	Activity openFreeLevels() throws Exception {
		StoneActivity stone = openStone();
		Host.tap(stone, "Jump Freedom Play");
		// The free flow starts its next screen only after the questions are synced, so the test
		// waits for a queued start instead of settling once.
		Host.waitUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
		Activity levels = Host.startNext();
		assertTrue(levels instanceof FreeLevelslistActivity);
		Host.settle();
		return levels;
	}

	/** The first free question, opened from the first room of the free quiz's level list. */
	Activity openFreeQuestion() throws Exception {
		Activity levels = openFreeLevels();
		ListView rooms = (ListView) levels.findViewById(R.id.levelslist);
		// The room's image is clicked on a freshly built row view, as tapRow does for whole rows.
		rooms.getAdapter().getView(0, null, rooms).findViewById(R.id.imageView1).performClick();
		Activity q = Host.startNext();
		assertTrue(q instanceof FreeQuestionsActivity);
		return q;
	}

}
