/*
 * Exercises the settings screen reached from the fifth tab: password change, feedback, recommended
 * apps, about, update check, sharing, the red flower PIN and logging out. openSettings is every
 * test's entry point and also checks that the phone shown matches the user. changePassword and
 * feedback fill and submit a form and then return the screen, so each test decides whether it
 * should have finished. Results are read back from the user record, home.feedbacks, the server's
 * request log and Prefs.
 */
package com.tornevel.eagle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.FeedbackActivity;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.home.AboutActivity;
import com.tornevel.eagle.activity.home.ChangePasswordActivity;
import com.tornevel.eagle.activity.home.RecommendActivity;
import com.tornevel.eagle.activity.home.RedFlowerCancel;
import com.tornevel.eagle.activity.home.RedFlowerSetting;
import com.tornevel.eagle.activity.home.SettingActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Store;

/** My home's settings: password, red flower password, recommended apps, feedback, update check, share, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class SettingsTest extends HomeBase {

	private Activity openSettings() throws Exception {
		Activity myHome = Host.openTab(R.id.fifth);
		Host.tap(myHome, "Jump Setting");
		Activity settings = Host.next();
		assertTrue(settings instanceof SettingActivity);
		// The phone shown on settings must equal the user's phone, so a wrong user or a missing
		// load fails at entry.
		assertEquals(user.phone, Host.text(settings, R.id.userPhoneTv));
		return settings;
	}

	/**
	 * Fills old, new and repeat with the same new value, submits through the first menu item and
	 * confirms. It waits for the restPwd request and not for the screen to finish, so the
	 * wrong-password test can use it too.
	 */
	private Activity changePassword(Activity settings, String old, String fresh) throws Exception {
		Host.tap(settings, "Jump Change Password");
		Activity change = Host.next();
		assertTrue(change instanceof ChangePasswordActivity);
		Host.type(change, R.id.oldPass, old);
		Host.type(change, R.id.newPass, fresh);
		Host.type(change, R.id.repeatPass, fresh);
		menu(change, R.id.item1);
		Host.confirm();
		// settle() after the request lets the response reach the screen before the caller checks
		// isFinishing.
		Host.waitUntil(() -> server.lastRequest("restPwd") != null);
		Host.settle();
		return change;
	}

	private Activity feedback(Activity settings, String problem) throws Exception {
		Host.tap(settings, "Jump Feedback");
		Activity feedback = Host.next();
		assertTrue(feedback instanceof FeedbackActivity);
		Host.tap(feedback, "Feedback type");
		// Item 1 of the feedback type list is sent as problemType "2", as the first test checks.
		Host.chooseItem(1);
		Host.type(feedback, R.id.feedback_edit, problem);
		menu(feedback, R.id.item1);
		// Nothing is awaited here, since an empty problem is expected to send no request; settle()
		// only drains pending work.
		Host.settle();
		return feedback;
	}

	@Test
	public void passwordFeedbackAppsUpdateAndShare() throws Exception {
		Activity settings = openSettings();
		Activity change = changePassword(settings, "secret1", "secret2");
		assertTrue(change.isFinishing());
		// The user's stored password is the MD5 hash of the new one, so the comparison goes
		// through Store.md5.
		assertEquals(Store.md5("secret2"), user.password);

		Activity feedback = feedback(settings, "The calendar is too small");
		assertTrue(feedback.isFinishing());
		// feedbacks is keyed by uid, and entry 0 is this user's first and only feedback.
		Map<String, Object> saved = home.feedbacks.get(user.uid).get(0);
		assertEquals("The calendar is too small", saved.get("problem"));
		assertEquals("2", saved.get("problemType"));

		Host.tap(settings, "Jump Recommend");
		Activity apps = Host.next();
		assertTrue(apps instanceof RecommendActivity);
		// The recommended apps arrive asynchronously, so the list is awaited by a known title.
		Host.waitUntil(() -> Host.texts(apps).contains("Drawing Pad"));

		Host.tap(settings, "Jump About");
		assertTrue(Host.next() instanceof AboutActivity);

		Host.tap(settings, "Check Update");
		// The update check is expected to report through a toast, and the test waits for its text.
		Host.waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		Host.tap(settings, "Open SNS");
		// Sharing must leave the settings screen open.
		assertFalse(settings.isFinishing());
	}

	@Test
	public void redFlowerPasswordIsSetAndCancelled() throws Exception {
		Activity settings = openSettings();
		Host.tap(settings, "Jump Setting Red Flower");
		Activity set = Host.next();
		assertTrue(set instanceof RedFlowerSetting);
		// The four boxes are filled twice, once to enter the PIN and once to repeat it; only after
		// the second round does the screen finish and store "7777".
		for (int round = 0; round < 2; round++) {
			for (int id : new int[] { R.id.firstEdit, R.id.secondEdit, R.id.thirdEdit, R.id.fourthEdit }) {
				Host.type(set, id, "7");
			}
		}
		assertTrue(set.isFinishing());
		assertEquals("7777", Prefs.getString2("redFlowerPW"));

		// Settings is opened again because the setting screen has finished. With a PIN now stored,
		// the same entry leads to RedFlowerCancel, which takes the PIN once and then clears it.
		Activity again = openSettings();
		Host.tap(again, "Jump Setting Red Flower");
		Activity cancel = Host.next();
		assertTrue(cancel instanceof RedFlowerCancel);
		for (int id : new int[] { R.id.firstEdit, R.id.secondEdit, R.id.thirdEdit, R.id.fourthEdit }) {
			Host.type(cancel, id, "7");
		}
		assertTrue(cancel.isFinishing());
		assertEquals("", Prefs.getString2("redFlowerPW"));
	}

	@Test
	public void logOutRegistersTheDeviceAgainAndOpensTheMainScreen() throws Exception {
		Activity settings = openSettings();
		Host.tap(settings, "Exit Login");
		Host.confirm();
		// Logging out after confirmation must land on MainActivity.
		Activity main = Host.next();
		assertTrue(main instanceof MainActivity);
		String uid = Prefs.getString2("uid");
		// The device gets a new uid that differs from the logged-in one and that the server's
		// store already knows, and the saved phone is cleared.
		assertFalse(uid.equals(user.uid));
		assertTrue(server.store.users.containsKey(uid));
		assertEquals("", Prefs.getString2("phone"));
	}

	@Test
	public void aWrongOldPasswordChangesNothing() throws Exception {
		Activity settings = openSettings();
		// The request is still sent with the wrong old password but is refused: the screen stays
		// open, the stored hash stays that of the original password, and a toast names the cause.
		Activity change = changePassword(settings, "wrong11", "secret2");
		assertFalse(change.isFinishing());
		assertEquals(Store.md5("secret1"), user.password);
		assertEquals("the old password is wrong", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyFeedbackIsNotSent() throws Exception {
		Activity settings = openSettings();
		Activity feedback = feedback(settings, "");
		// An error on the field, no raiseProblem request and no feedbacks entry together show that
		// the empty check runs before anything is sent.
		assertFalse(feedback.isFinishing());
		assertEquals("意见不能够为空", String.valueOf(((EditText) feedback.findViewById(R.id.feedback_edit)).getError()));
		assertNull(server.lastRequest("raiseProblem"));
		assertNull(home.feedbacks.get(user.uid));
	}
}
