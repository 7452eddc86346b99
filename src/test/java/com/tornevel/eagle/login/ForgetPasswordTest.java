/*
 * Tests resetting a forgotten password against a fresh test backend whose store holds user 77,
 * with RegisterTest's phone and the MD5 hash of "secret1". One test walks the whole reset and
 * checks that the stored hash changes and the login screen opens. The other checks that mismatched
 * passwords and an unregistered phone are both refused and that neither changes the store.
 */
package com.tornevel.eagle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.activity.login.RegisterSetpassActivity;
import com.tornevel.eagle.activity.login.RegistervalidateActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.Store;

/** Resetting a forgotten password with a validation code, from the login screen's link. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

	private BackendServer server;
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		user = new Store.User();
		user.uid = "77";
		user.phone = RegisterTest.PHONE;
		user.password = Store.md5("secret1");
		// The user is put straight into the server's store, so the reset has an account to find by
		// phone.
		server.store.users.put(user.uid, user);
		Prefs.putString("uid", "77");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void resetThePasswordAndLogInAgain() throws Exception {
		// RegisterTest's validate helper is shared with the registration tests; here it is passed
		// the forgot-password link text and "2", and it must land on the set-password screen.
		Activity pass = RegisterTest.validate(server, "忘记密码", RegisterTest.PHONE, "2");
		assertTrue(pass instanceof RegisterSetpassActivity);
		assertEquals(View.VISIBLE, pass.findViewById(R.id.first_password_edit).getVisibility());
		Host.type(pass, R.id.first_password_edit, "newpw22");
		Host.type(pass, R.id.second_password_edit, "newpw22");
		Host.tap(pass, "下一步");
		Activity login = Host.next();
		assertTrue(login instanceof LoginActivity);
		assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
		// The server stores passwords as MD5 hashes, so the new password is compared the same way.
		assertEquals(Store.md5("newpw22"), user.password);
	}

	@Test
	public void differentPasswordsOrAnUnknownPhoneAreRefused() throws Exception {
		Activity pass = Robolectric.buildActivity(RegisterSetpassActivity.class, new Intent()
				.putExtra("isForgetpass", true).putExtra("phone", RegisterTest.PHONE).putExtra("validateCode", "1")).setup().get();
		Host.type(pass, R.id.first_password_edit, "newpw22");
		Host.type(pass, R.id.second_password_edit, "newpw33");
		Host.tap(pass, "下一步");
		// Different entries are rejected on the screen itself, with an error set on the second
		// field.
		assertEquals("两次输入的密码不一致", ((EditText) pass.findViewById(R.id.second_password_edit)).getError().toString());

		Activity validate = Robolectric.buildActivity(RegistervalidateActivity.class,
				new Intent().putExtra("isForgetpass", true)).setup().get();
		Host.type(validate, R.id.phone_tv, "13900000009");
		validate.findViewById(R.id.resend_validate_btn).performClick();
		// The refusal arrives from the server as a toast, so the test waits for it.
		Host.waitUntil(() -> "this phone is not registered".equals(ShadowToast.getTextOfLatestToast()));
		// No code was stored for the unknown phone, and the known user's password hash is
		// unchanged.
		assertTrue(server.store.codes.isEmpty());
		assertEquals(Store.md5("secret1"), user.password);
	}
}
