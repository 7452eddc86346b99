/*
 * Tests the module's rules directly rather than through its screens. It covers how models read
 * JSON by key prefix and field type, how a programme's questions map to time slots, and that a
 * sync with an empty programme list asks for the full list each time. It also checks that
 * XViewPager accepts an adapter with no pages and then a null adapter, and which seconds
 * TickCounter reports when it skips ahead. Only the sync test starts a server, through ModuleHost,
 * and it stops that server in a finally block.
 */
package com.tornevel.eagle.obsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.obsario.module.tjl.db.model.BaseModel;
import com.obsario.module.tjl.db.model.MapModel;
import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;
import com.obsario.module.tjl.view.XViewPager;
import com.obsario.program.JsonObject;
import com.obsario.program.ProgramController;
import com.obsario.program.ProgramDao;
import com.obsario.program.QuestionTimeline;
import com.obsario.program.TickCounter;
import com.tornevel.eagle.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.BackendServer;
import server.Tv;

/** The rules the module's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class TvRulesTest {

	@Test
	public void modelsParseByKeyPrefix() throws Exception {
		// MapModel types each value by key prefix. st stays a string and is also found by the
		// upper-case key. nm becomes an integer, with "3.0" giving 0. dt parses only the full
		// yyyy-MM-dd HH:mm:ss form, and the form without seconds gives null. A key with no known
		// prefix is kept as a string, so the number 5 reads back as "5".
		MapModel m = MapModel.fromJson(new JsonObject("{\"stName\":\"7\",\"nmCount\":\"3\",\"nmHalf\":\"3.0\","
				+ "\"dtDay\":\"2026-12-15 20:00:00\",\"dtShort\":\"2026-12-15 20:00\",\"other\":5}"));
		assertEquals("7", m.raw("STNAME"));
		assertEquals(3, m.raw("nmCount"));
		assertEquals(0, m.raw("nmHalf"));
		assertTrue(m.raw("dtDay") instanceof Date);
		assertNull(m.raw("dtShort"));
		assertEquals("5", m.raw("other"));
		// The typed models go by the field's type: an int field rejects "3.0" and keeps its value; a list takes "a$b".
		Question q = (Question) BaseModel.fromJson(Question.class, new JsonObject("{\"stQuestionId\":\"9\",\"type\":\"3.0\"}"));
		assertEquals("9", q.getStQuestionId());
		assertEquals(0, q.getType());
		Program p = (Program) BaseModel.fromJson(Program.class, new JsonObject("{\"images\":\"a$b\"}"));
		assertEquals(Arrays.asList("a", "b"), p.getImages());
	}

	@Test
	public void aQuestionHoldsFromItsTimeUntilTheNext() throws Exception {
		// Question 4 is listed last with the time 00:02:00, which falls inside question 2's span.
		// It carries only option A. Because second 209 still returns question 2, question 4 never
		// opens a slot of its own, since a slot starting at 120 would have held until 210.
		Program p = (Program) BaseModel.fromJson(Program.class, new JsonObject("{\"stProgramId\":\"1\",\"questions\":["
				+ q("1", "00:00:05") + "," + q("2", "00:01:00") + "," + q("3", "00:03:30") + ","
				+ "{\"stQuestionId\":\"4\",\"type\":0,\"time\":\"00:02:00\",\"stQuestionContent\":\"?\",\"stQuestionAnswer\":\"A\",\"stQuestionOptionA\":\"x\"}]}"));
		// findSlot takes the playback position in seconds. Nothing is returned for seconds 5 and
		// 59. Question 2 runs from 60 through 209, and question 3 from 210 on, with no upper
		// bound, as second 100000 shows.
		QuestionTimeline t = QuestionTimeline.buildTimeline(p, p.getQuestions());
		assertNull(t.findSlot(5, null).question);
		assertNull(t.findSlot(59, null).question);
		assertEquals("2", t.findSlot(60, null).question.getStQuestionId());
		assertEquals("2", t.findSlot(209, null).question.getStQuestionId());
		assertEquals("3", t.findSlot(210, null).question.getStQuestionId());
		assertEquals("3", t.findSlot(100000, null).question.getStQuestionId());
	}

	/**
	 * Builds one question's JSON with type 0, the given time as hh:mm:ss, answer A, and both
	 * options A and B.
	 */
	private static String q(String id, String time) {
		return "{\"stQuestionId\":\"" + id + "\",\"type\":0,\"time\":\"" + time
				+ "\",\"stQuestionContent\":\"?\",\"stQuestionAnswer\":\"A\",\"stQuestionOptionA\":\"x\",\"stQuestionOptionB\":\"y\"}";
	}

	@Test
	public void anEmptyProgrammeListIsAskedForWholeAgain() throws Exception {
		BackendServer server = ModuleHost.startServer();
		try {
			Application app = RuntimeEnvironment.getApplication();
			// Emptying the server's programme list makes every sync see an empty list.
			server.store.part(Tv.class).programs.clear();
			// Syncing twice shows what the second sync asks for once the first one stored nothing.
			ProgramController.syncProgramData(app);
			ProgramController.syncProgramData(app);
			assertEquals(0, new ProgramDao(app).listByBroadcastTimeDesc().size());
			// Host.count matches request paths by regex. With nothing stored, both syncs fetch the
			// full list and neither asks for versions.
			assertEquals(0, Host.count(server, "program/getallprogramversions.*"));
			assertEquals(2, Host.count(server, "program/getallprograms\\d+"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void aPagerTakesAnAdapterWithNoPages() {
		// The pager is built with a null attribute set, as code that creates it outside a layout
		// would build it.
		XViewPager pager = new XViewPager(RuntimeEnvironment.getApplication(), null);
		pager.setAdapter(new PagerAdapter() {
			@Override public int getCount() { return 0; }
			@Override public boolean isViewFromObject(View view, Object object) { return view == object; }
		});
		// Replacing a zero-page adapter with null must not throw, and the current item stays at 0.
		pager.setAdapter(null);
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void theTickCounterReportsTheSecondsItSkips() throws Exception {
		final List<Integer> reported = new CopyOnWriteArrayList<Integer>();
		final CountDownLatch ticked = new CountDownLatch(1);
		// onReport collects every reported value, and onTick releases the latch once the first
		// tick arrives.
		TickCounter counter = new TickCounter() {
			@Override protected void onReport(int value, int count) { reported.add(value); }
			@Override protected void onTick(int value, int count) { ticked.countDown(); }
		};
		counter.start();
		// Waits until the counter thread is sleeping, so the countdown and the clock jump happen
		// after it entered its wait.
		while (counter.getState() != Thread.State.TIMED_WAITING) {
			Thread.sleep(10);
		}
		counter.setCountdown(5);
		ShadowSystemClock.advanceBy(Duration.ofMillis(2500)); // the next tick reads 8, past 6 and 7
		try {
			assertTrue(ticked.await(5, TimeUnit.SECONDS));
		} finally {
			// Interrupting in finally stops the counter thread even when the await fails or times
			// out.
			counter.interrupt();
		}
		// The report list holds the start value 5 and the skipped 6 and 7, while the value 8 the
		// tick reads is not among them.
		assertEquals(Arrays.asList(5, 6, 7), reported);
	}
}
