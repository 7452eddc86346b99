/*
 * Robolectric tests of phone registration: request a code, type it, set a password, fill the
 * profile; plus the rules on the way, such as a wrong code and too many code requests, and a
 * half-finished registration. Each test runs against a local BackendServer seeded with the device
 * user "5", which is also the uid in Prefs. validate and takeAvatar are package-visible helpers,
 * and NewLoginTest reuses takeAvatar. The server's store of sent codes lets a test type the real
 * code without any SMS.
 */
package com.tornevel.eagle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.activity.login.RegisterSetinfoActivity;
import com.tornevel.eagle.activity.login.RegisterSetpassActivity;
import com.tornevel.eagle.activity.login.RegistervalidateActivity;
import com.tornevel.eagle.common.AppConfig;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;
import server.Store;

/** Registering a phone: the validation code, the password, then the profile; and the rules on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class RegisterTest {

	/**
	 * Shared with the helpers so the code lookup and the later user lookup use the same number.
	 */
	static final String PHONE = "13800000002";
	private BackendServer server;
	/**
	 * Static because takeAvatar is static and has to drain the application's started-activity
	 * queue.
	 */
	private static final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		Store.User device = new Store.User();
		device.uid = "5";
		server.store.users.put(device.uid, device);
		Prefs.putString("uid", "5");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the validation screen from the login screen's link, then sends a code to the phone and types it. */
	static Activity validate(BackendServer server, String link, String phone, String pictype) throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Host.tap(login, link);
		Activity validate = Host.startNext();
		assertTrue(validate instanceof RegistervalidateActivity);
		Host.type(validate, R.id.phone_tv, phone);
		validate.findViewById(R.id.resend_validate_btn).performClick();
		// The code is keyed as phone + "/" + pictype in the server's store, so the wait ends only
		// once the request for this phone and type has arrived.
		Host.waitUntil(() -> server.store.codes.containsKey(phone + "/" + pictype));
		// Lets the click's UI work finish before the code field is typed into.
		Host.settle();
		Host.type(validate, R.id.validatecode_edit, server.store.codes.get(phone + "/" + pictype));
		Host.tap(validate, "下一步");
		return Host.next();
	}

	/** Gives the avatar as the gallery and the crop screen would. */
	static void takeAvatar(Activity a, int avatarView) throws Exception {
		// A real JPEG is written where the app keeps its temporary image, and both faked results
		// below point at this same file.
		File f = new File(AppConfig.tempImagePath);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		a.findViewById(avatarView).performClick();
		// Picks the second entry in the avatar source chooser, which leads to the gallery start
		// read below.
		Host.chooseItem(1);
		ShadowActivity sa = Shadows.shadowOf(a);
		Intent gallery = sa.getNextStartedActivityForResult().intent;
		// The gallery's result makes the screen start the crop screen, so the crop intent is only
		// there after this call.
		sa.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		Intent crop = sa.getNextStartedActivityForResult().intent;
		sa.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		// Draining the queue keeps these two starts from being taken as the next screen by
		// Host.next in the caller.
		while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
			// the gallery and the crop screen were the system's
		}
	}

	@Test
	public void registerWithCodePasswordAndProfile() throws Exception {
		Activity pass = validate(server, "注册", PHONE, "1");
		assertTrue(pass instanceof RegisterSetpassActivity);
		Host.type(pass, R.id.second_password_edit, "abc123");
		Host.tap(pass, "下一步");
		Activity info = Host.next();
		assertTrue(info instanceof RegisterSetinfoActivity);
		// The registered account is found by phone; its password is stored as the md5 of the one
		// typed.
		Store.User user = server.store.userByPhone(PHONE);
		assertEquals(Store.md5("abc123"), user.password);
		// The account stays flagged as unfinished until the profile is submitted.
		assertTrue(user.unFinishRegist);

		takeAvatar(info, R.id.avatar_img);
		Host.type(info, R.id.nickname_edit, "Bob");
		info.findViewById(R.id.parents_edit).performClick();
		// Picks the third entry of the parents chooser.
		Host.chooseItem(2);
		info.findViewById(R.id.city_edit).performClick();
		// The city field opens three choosers one after another; these picks end at the area the
		// test expects below.
		Host.chooseItem(1);
		Host.chooseItem(0);
		Host.chooseItem(0);
		Shadows.shadowOf(info).clickMenuItem(R.id.item1);
		// Submitting asks for confirmation, and only after that is the profile sent and
		// MainActivity opened.
		Host.confirm();

		Activity main = Host.next();
		assertTrue(String.valueOf(main), main instanceof MainActivity);
		assertEquals("Bob", user.nickName);
		assertEquals("天河区", user.areaName);
		assertFalse(user.headIcon.isEmpty());
		assertFalse(user.unFinishRegist);
		// Registration reused the device user with uid "5" and did not make a new uid.
		assertEquals("5", user.uid);
		assertEquals(user.uid, Prefs.getString2("uid"));
		assertFalse(Prefs.getBoolean2("unFinishRegist"));
	}

	@Test
	public void aWrongCodeStaysAndTooManyCodesOfferTheSmsRegistration() throws Exception {
		Activity validate = Robolectric.buildActivity(RegistervalidateActivity.class,
				new Intent().putExtra("isForgetpass", false)).setup().get();
		Host.type(validate, R.id.phone_tv, PHONE);
		validate.findViewById(R.id.resend_validate_btn).performClick();
		Host.waitUntil(() -> server.store.codes.containsKey(PHONE + "/1"));
		Host.settle();
		// Any code other than the stored one is rejected with a toast, and no new screen is
		// started.
		Host.type(validate, R.id.validatecode_edit, "000000");
		Host.tap(validate, "下一步");
		Host.waitUntil(() -> "wrong validation code".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, Shadows.shadowOf(app).peekNextStartedActivity());

		// Three more code requests on top of the first one bring up a dialog offering registration
		// by SMS.
		for (int i = 0; i < 3; i++) {
			validate.findViewById(R.id.resend_validate_btn).performClick();
			Host.settle();
		}
		Host.confirm();
		Activity sms = Host.next();
		Host.waitUntil(() -> Host.texts(sms).contains("10690000"));
		sms.findViewById(R.id.smssendbtn).performClick();
		Intent send = Shadows.shadowOf(app).getNextStartedActivity();
		// The SMS screen starts the system's compose activity with the number it shows and a
		// prepared body.
		assertEquals("smsto:10690000", send.getDataString());
		assertEquals("ZC5", send.getStringExtra("sms_body"));
	}

	@Test
	public void anUnfinishedRegistrationReturnsToTheProfile() throws Exception {
		Store.User user = new Store.User();
		user.uid = "78";
		user.phone = PHONE;
		user.password = Store.md5("abc123");
		// An account that set its password but not its profile.
		user.unFinishRegist = true;
		server.store.users.put(user.uid, user);
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Host.type(login, R.id.phone_edit, PHONE);
		Host.type(login, R.id.password_edit, "abc123");
		Host.tap(login, "登录");
		Activity info = Host.next();
		assertTrue(info instanceof RegisterSetinfoActivity);
		// The plain password is kept as "password2", along with the unfinished flag, so the
		// profile screen can carry on.
		assertEquals("abc123", Prefs.getString2("password2"));
		assertTrue(Prefs.getBoolean2("unFinishRegist"));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.fifth).performClick();
		// From then on the main screen's fifth tab opens the profile screen for a result instead
		// of the login screen.
		ShadowActivity.IntentForResult again = Shadows.shadowOf(main).getNextStartedActivityForResult();
		assertEquals(RegisterSetinfoActivity.class.getName(), again.intent.getComponent().getClassName());
		assertEquals(3112, again.requestCode);
	}
}
