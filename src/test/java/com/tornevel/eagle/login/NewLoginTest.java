/*
 * Robolectric tests of the name-based login, the name registration followed by its profile screen,
 * and the inviter code with its award, all against a local BackendServer. setUp seeds the user
 * with uid "5", which matches the uid in Prefs, so registration writes into that record; it also
 * seeds a second user who owns the inviter code "10000060". openForResult and returnResult stand
 * in for the system's round trip when one screen starts another for a result, so a test can drive
 * the child screen and then feed its result back to the parent. Tests read outcomes straight from
 * the seeded Store.User objects and from Prefs.
 */
package com.tornevel.eagle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.home.school.SelectGradeActivity;
import com.tornevel.eagle.activity.invitation.HowInviteActivity;
import com.tornevel.eagle.activity.invitation.InvitationCodeActivity;
import com.tornevel.eagle.activity.login.BindPhoneActivity;
import com.tornevel.eagle.activity.login.KLJLoginActivity;
import com.tornevel.eagle.activity.login.NicknameEditActivity;
import com.tornevel.eagle.activity.login.RegisterSetinfoActivityNew;
import com.tornevel.eagle.activity.login.RegistervalidateActivityNew;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.view.CustomTwoTextOneImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;
import server.Store;

/** The newer login screens: name login, name registration with its profile, and the inviter code with its award. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginTest {

	private BackendServer server;
	/**
	 * device is the account already tied to this install; friend exists only so its inviter code
	 * has an owner.
	 */
	private Store.User device, friend;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		device = new Store.User();
		device.uid = "5";
		server.store.users.put(device.uid, device);
		friend = new Store.User();
		friend.uid = "60";
		friend.nickName = "Cleo";
		friend.inviterCode = "10000060";
		server.store.users.put(friend.uid, friend);
		Prefs.putString("uid", "5");
		// Every media source reports a 1000 ms duration and no preparation delay, so a MediaPlayer
		// that a screen prepares completes at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Runs a screen the activity started for a result and hands its result back, as the system would. */
	private static Activity openForResult(Activity caller) {
		// Plain startActivity calls are recorded with a negative request code, so they are skipped
		// until a real for-result start turns up; if none is found, started becomes null and the
		// next line throws.
		ShadowActivity.IntentForResult started;
		do {
			started = Shadows.shadowOf(caller).getNextStartedActivityForResult();
		} while (started.requestCode < 0);
		// Drops the same start from the application's queue so Host.next or Host.startNext does
		// not later return this screen a second time.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Host.start(started.intent).get();
	}

	private static void returnResult(Activity caller, Activity done) {
		// Robolectric matches the request intent back to its request code, so the caller's
		// onActivityResult runs as if the child had returned normally.
		Shadows.shadowOf(caller).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(),
				Shadows.shadowOf(done).getResultIntent());
	}

	@Test
	public void loginWithAName() throws Exception {
		Store.User user = new Store.User();
		user.uid = "80";
		user.userName = "dora";
		user.password = Store.md5("pass12");
		user.nickName = "Dora";
		// The stored credit is expected back in Prefs as "myStar" once login succeeds.
		user.credit = 7;
		user.inviterCode = "10000080";
		server.store.users.put(user.uid, user);
		KLJLoginActivity login = Robolectric.buildActivity(KLJLoginActivity.class).setup().get();
		Host.type(login, R.id.name_edit, "dora");
		Host.type(login, R.id.password_edit, "pass12");
		Host.tap(login, "登录");
		Host.waitUntil(login::isFinishing);
		// The name login uses the userLoginV23 call and, like the phone login, sends the md5 of
		// the password.
		assertEquals(Store.md5("pass12"), server.lastRequest("userLoginV23").get("password"));
		assertEquals("80", Prefs.getString2("uid"));
		// The uid that was in place before login is kept as "olduid", while "uid" switches to the
		// logged-in account.
		assertEquals("5", Prefs.getString2("olduid"));
		assertEquals(7, Prefs.getInt2("myStar"));
		assertEquals("10000080", Prefs.getString2("friendInviterCode"));
		assertTrue(Prefs.getBoolean2("islogin"));
		List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
		// Only the last broadcast is checked, because earlier ones may come from other parts of
		// startup.
		assertEquals("com.tornevel.eagle.action.LOGIN", sent.get(sent.size() - 1).getAction());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
	}

	@Test
	public void registerWithANameThenNicknameGradeInviterGenderAndAvatar() throws Exception {
		KLJLoginActivity login = Robolectric.buildActivity(KLJLoginActivity.class).setup().get();
		Host.tap(login, "注册");
		Activity validate = Host.startNext();
		assertTrue(validate instanceof RegistervalidateActivityNew);
		Host.type(validate, R.id.name_tv, "eddie");
		Host.type(validate, R.id.password_edit, "pass34");
		Host.tap(validate, "下一步");
		Activity info = Host.next();
		assertTrue(info instanceof RegisterSetinfoActivityNew);
		// Registration writes the name into the device user (uid "5") and does not create a new
		// account; that is why setUp seeds that user.
		assertEquals("eddie", device.userName);
		assertTrue(Prefs.getBoolean2("islogin"));

		info.findViewById(R.id.setName).performClick();
		Activity nickname = Host.startNext();
		assertTrue(nickname instanceof NicknameEditActivity);
		Host.type(nickname, R.id.name_tv, "Eddie");
		Host.tap(nickname, "保存");
		Host.waitUntil(nickname::isFinishing);
		// settle lets the profile screen apply the saved nickname before its row is read.
		Host.settle();
		assertEquals("Eddie", ((CustomTwoTextOneImageView) info.findViewById(R.id.setName)).valueText);

		info.findViewById(R.id.setGrade).performClick();
		Activity grade = openForResult(info);
		assertTrue(grade instanceof SelectGradeActivity);
		Host.tap(grade, "三年级");
		// The grade screen has already set its result when the grade was tapped, so it can be
		// handed back to the profile screen straight away.
		returnResult(info, grade);

		info.findViewById(R.id.invitation_layout).performClick();
		Activity invitation = openForResult(info);
		assertTrue(invitation instanceof InvitationCodeActivity);
		Host.type(invitation, android.R.id.edit, "10000060");
		Host.tap(invitation, "邀请");
		// Entering a valid inviter code raises a confirmation dialog first; nothing is finished
		// until it is confirmed.
		Host.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		Host.confirm();
		Host.waitUntil(invitation::isFinishing);
		returnResult(info, invitation);
		assertEquals("10000060", ((CustomTwoTextOneImageView) info.findViewById(R.id.invitation_layout)).getTextValue());

		info.findViewById(R.id.female).performClick();
		// Reuses the avatar helper from RegisterTest, which fakes the gallery and crop results for
		// the given view.
		RegisterTest.takeAvatar(info, R.id.headFrame);
		info.findViewById(R.id.OKlinear).performClick();
		Host.waitUntil(info::isFinishing);
		assertEquals("Eddie", device.nickName);
		assertEquals("三年级", device.grade);
		// The grade chosen earlier also sets the school level, so both fields arrive together on
		// save.
		assertEquals("1", device.schoolLevel);
		// Tapping the female option is stored as sex "2".
		assertEquals("2", device.sex);
		assertFalse(device.headIcon.isEmpty());
		// Only one invitation is expected in the store, with the friend's uid as the inviter.
		assertEquals(friend.uid, server.store.invitations.get(0).get("inviter"));
	}

	@Test
	public void theInviterAwardWaitsForABoundPhone() throws Exception {
		InvitationCodeActivity invitation = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
		// A code that no user owns gives a toast, and the screen stays open so another code can be
		// typed.
		Host.type(invitation, android.R.id.edit, "10000061");
		Host.tap(invitation, "邀请");
		Host.waitUntil(() -> "no user has this inviter code".equals(ShadowToast.getTextOfLatestToast()));
		Host.type(invitation, android.R.id.edit, "10000060");
		Host.tap(invitation, "邀请");
		Host.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		Host.confirm();
		Activity how = Host.next();
		assertTrue(how instanceof HowInviteActivity);
		// The how-to-invite screen loads the inviter's nickname from the server, so the test waits
		// for it to appear.
		Host.waitUntil(() -> Host.texts(how).contains("Cleo"));

		Host.tap(how, "领取奖励");
		// The award is refused while the device user has no phone; the dialog's confirm leads to
		// the bind-phone screen.
		Host.waitUntil(() -> "你还没有绑定手机号，只有绑定了手机号才能领取奖励".equals(
				String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		Host.confirm();
		Activity bind = openForResult(how);
		assertTrue(String.valueOf(bind), bind instanceof BindPhoneActivity);
		Host.type(bind, R.id.phoneNum, "13800000003");
		bind.findViewById(R.id.requestCode).performClick();
		// The server keys sent codes as phone plus "/" plus a type, and binding uses type "1".
		Host.waitUntil(() -> server.store.codes.containsKey("13800000003/1"));
		Host.settle();
		// The code is read back from the server's store, so the test never depends on how the
		// server makes codes.
		Host.type(bind, R.id.code, server.store.codes.get("13800000003/1"));
		bind.findViewById(R.id.bind).performClick();
		Host.waitUntil(bind::isFinishing);
		returnResult(how, bind);
		assertEquals("13800000003", device.phone);

		Host.tap(how, "领取奖励");
		// Once a phone is bound the same button succeeds, adds 5 to the user's credit and marks
		// the award as taken.
		Host.waitUntil(() -> "+ 5".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, device.credit);
		assertTrue(Host.texts(how).contains("已领取"));
	}
}
