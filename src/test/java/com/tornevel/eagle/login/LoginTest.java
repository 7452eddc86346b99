/*
 * Drives the login screen the way the home tab opens it, against a BackendServer from Host that
 * holds one registered user, and checks what the app writes to Prefs and returns to its caller.
 * setUp seeds user "77" with an md5-hashed password, then puts a different uid, "5", into Prefs. A
 * uid that changes therefore proves a login wrote it, and one that stays proves a failed login
 * left Prefs alone. openFromHomeTab checks the launch intent before building LoginActivity from
 * it, and type fills both fields and taps the button.
 */
package com.tornevel.eagle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.Store;

/** Logging in with phone and password, from the home tab's login check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class LoginTest {

	/**
	 * A new server is started in setUp and stopped in tearDown, so each test sees only the user
	 * seeded here.
	 */
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		Store.User user = new Store.User();
		user.uid = "77";
		user.phone = "13800000001";
		// The store keeps the md5 of the plain password, and the first test checks that the login
		// request carries that same hash.
		user.password = Store.md5("secret1");
		user.nickName = "Ann";
		server.store.users.put(user.uid, user);
		// Prefs holds a uid of "5" before any login, so a later assertion of "77" or "5" shows
		// whether the login overwrote it.
		Prefs.putString("uid", "5");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private LoginActivity openFromHomeTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.fifth).performClick();
		// Reads the intent MainActivity started for a result when the fifth tab was tapped; the
		// class name and request code are pinned before the screen is built.
		ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(7871, started.requestCode);
		// LoginActivity is built from the captured intent, so it sees the same extras the home tab
		// sent.
		return Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
	}

	private static void type(Activity a, String phone, String password) {
		((EditText) a.findViewById(R.id.phone_edit)).setText(phone);
		((EditText) a.findViewById(R.id.password_edit)).setText(password);
		// The button is found by its label text rather than by id.
		Host.tap(a, "登录");
	}

	@Test
	public void loginStoresTheUserAndReturnsToTheCaller() throws Exception {
		LoginActivity login = openFromHomeTab();
		type(login, "13800000001", "secret1");
		// The login request completes asynchronously, so the test polls until the screen finishes
		// before reading Prefs.
		Host.waitUntil(login::isFinishing);
		assertEquals(Store.md5("secret1"), server.lastRequest("userLogin").get("password"));
		assertEquals("77", Prefs.getString2("uid"));
		assertEquals("13800000001", Prefs.getString2("phone"));
		assertEquals("Ann", Prefs.getString2("nickName"));
		assertTrue(Prefs.getBoolean2("islogin"));
		// After a successful login, password2 reads back as an empty string.
		assertEquals("", Prefs.getString2("password2"));
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
	}

	@Test
	public void wrongPasswordUnknownPhoneAndEmptyFieldsShowTheMessage() throws Exception {
		LoginActivity login = openFromHomeTab();
		type(login, "13800000001", "wrong11");
		// Each failure is recognised by the latest toast text, polled because the server's reply
		// arrives asynchronously.
		Host.waitUntil(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
		type(login, "13900000009", "secret1");
		Host.waitUntil(() -> "this phone is not registered".equals(ShadowToast.getTextOfLatestToast()));
		// Neither failed login finishes the screen or replaces the seeded uid "5".
		assertTrue(!login.isFinishing());
		assertEquals("5", Prefs.getString2("uid"));

		// Records the request count before the empty-field attempts, so the last assertion can
		// show that none of them reached the server.
		int sent = server.requests.size();
		type(login, "", "secret1");
		// The empty-field error is set on the EditText itself and is readable right after the tap,
		// with no waiting.
		assertEquals("手机号码不能够为空", ((EditText) login.findViewById(R.id.phone_edit)).getError().toString());
		type(login, "13800000001", "");
		assertEquals("密码不能够为空", ((EditText) login.findViewById(R.id.password_edit)).getError().toString());
		// settle lets any pending work run first, so an unchanged request count means no request
		// was sent, rather than one still queued.
		Host.settle();
		assertEquals(sent, server.requests.size());
	}
}
