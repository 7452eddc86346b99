package com.tornevel.eagle.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.FirstPageActivity;
import com.tornevel.eagle.activity.interact.EveryQuestionsActivity;
import com.tornevel.eagle.activity.shake.ShakeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.BackendServer;

/** Shaking the phone on the home page's shake screen opens what the server's shake gives. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class ShakeTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		Ui.signIn(server, "77", 0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aShakeShowsTheFindAndOpensIt() throws Exception {
		FirstPageActivity home = Ui.openHome();
		Host.tap(home, "Jump Shake");
		// The shake screen is started with an accelerometer registered, so the simulated shake has
		// a sensor to come from.
		ShakeActivity shake = Ui.startWithAccelerometer(ShakeActivity.class);

		Ui.shake(shake);
		Host.settle();
		// The shake request carries the signed-in uid.
		assertEquals("77", server.lastRequest("shake/getCurrentShakeInfo").get("uid"));
		assertTrue(Host.texts(shake).contains("You shook out today's question!"));
		// The find is opened after a delay, so two seconds of main-looper time pass before the
		// started intent is read.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(EveryQuestionsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Question of the day", opened.getStringExtra("title"));
	}
}
