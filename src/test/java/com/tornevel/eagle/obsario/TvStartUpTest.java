/*
 * Starts the whole app as a device would and checks that the module fetches its config and
 * programmes on its own. App points the module's "obsario_base" setting at a server it starts
 * itself, before EagleApplication.onCreate runs, so the very first requests reach it. The test
 * polls ProgramDao until two programmes are stored, then checks the config, the first request's
 * path and one programme's questions. The server lives in a static field because Robolectric
 * creates the app before the test runs, and the test stops it at the end.
 */
package com.tornevel.eagle.obsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;
import com.obsario.program.ConfigManager;
import com.obsario.program.ProgramDao;
import com.tornevel.eagle.Host;
import com.tornevel.eagle.common.EagleApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import server.BackendServer;

/** Job 1: the module starts with the app, reads its config and fetches the programmes from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TvStartUpTest.App.class)
public class TvStartUpTest {

	/** The app as a device starts it: up for a while, with the module's setting pointed at this machine. */
	public static class App extends EagleApplication {
		/**
		 * Set during onCreate and read by the test, which cannot reach the app's locals.
		 */
		static BackendServer server;

		@Override
		public void onCreate() {
			try {
				// Port 0 lets the system pick a free port; server.port() reads the one actually
				// bound.
				server = BackendServer.start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			// commit writes at once, so the setting is in place before super.onCreate starts the
			// module.
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putString("obsario_base", "http://127.0.0.1:" + server.port()).commit();
			ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
			super.onCreate();
		}
	}

	@Test
	public void appStartFetchesConfigAndProgrammes() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final ProgramDao dao = new ProgramDao(app);
		try {
			// Startup fetching runs in the background, so the test polls the database until both
			// programmes are in.
			Host.waitUntil(() -> dao.listByBroadcastTimeDesc().size() == 2);
			assertTrue(ConfigManager.loadConfig(app).isValid());
			// The config request is the first one the server receives, before any programme
			// request.
			assertTrue(App.server.requests.get(0).path.startsWith("lsconfig/configure/getconfigure/"));
			List<?> programs = dao.listByBroadcastTimeDesc();
			// The database order is by broadcast time, so the programme with id "1" is picked by
			// id, not by position.
			Program show = (Program) (((Program) programs.get(0)).getStProgramId().equals("1") ? programs.get(0) : programs.get(1));
			assertEquals("Sing with us", show.getStProgramName());
			assertEquals(3, show.getQuestions().size());
			// The second question is expected at 00:03:30 as stored, so the stored question order
			// is checked too.
			assertEquals("00:03:30", ((Question) show.getQuestions().get(1)).getTime());
		} finally {
			App.server.stop();
		}
	}
}
