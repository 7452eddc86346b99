/*
 * Shared setup for the home-tab tests. Each test gets a fresh server and Ann (601), stored with 7
 * flowers, 40 credit and a child Tom (701) holding 3 flowers, plus preferences that mark her
 * logged in. Subclasses drive the screens and then assert on the same user and child maps the
 * server holds. The helpers play the part of system steps: nextIntent and result take and hand
 * back what a gallery or crop screen would, picture writes the image they would return, and
 * tapInRow finds a list row by its text.
 */
package com.tornevel.eagle.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import server.BackendServer;
import server.Home;
import server.Store;

/** A logged-in parent with one child, and the taps the home tab's tests share. */
public abstract class HomeBase {

	protected BackendServer server;
	/**
	 * The store's Home part, holding requests, friends, wishes and messages; subclasses seed it
	 * and read it back.
	 */
	protected Home home;
	protected Store.User user;
	/**
	 * The same map that is added to user.children, so a change the server makes to its flowers
	 * shows here.
	 */
	protected Map<String, Object> child;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		home = server.store.part(Home.class);
		user = addUser("601", "13800000001", "Ann");
		// Only the hash made by Store.md5 is stored.
		user.password = Store.md5("secret1");
		user.cityName = "广州";
		user.flowers = 7;
		user.credit = 40;
		child = new java.util.LinkedHashMap<String, Object>();
		child.put("childId", "701");
		child.put("childName", "Tom");
		child.put("childBirth", "2010-05-01");
		child.put("childSex", "1");
		child.put("agedesc", "5年");
		child.put("flowers", 3);
		user.children.add(child);
		// These preferences mark Ann as the logged-in user, with registration finished.
		Prefs.putString("uid", user.uid);
		Prefs.putString("phone", user.phone);
		Prefs.putString("nickName", user.nickName);
		Prefs.putString("user_name", user.nickName);
		Prefs.putBoolean("islogin", true);
		Prefs.putBoolean("unFinishRegist", false);
		// The device plays its sounds: each lasts a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	protected Store.User addUser(String uid, String phone, String name) {
		Store.User u = new Store.User();
		u.uid = uid;
		u.phone = phone;
		u.nickName = name;
		// Derives an eight-digit inviter code from the uid, so 601 gives 10000601; a non-numeric
		// uid throws NumberFormatException.
		u.inviterCode = String.valueOf(10000000 + Integer.parseInt(uid));
		// put replaces any user already stored under this uid.
		server.store.users.put(uid, u);
		return u;
	}

	protected static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new java.util.LinkedHashMap<String, Object>();
		// Reads the arguments in pairs as key, value. An odd count throws
		// ArrayIndexOutOfBoundsException at the last key, and a non-String key throws
		// ClassCastException. A repeated key keeps its last value, and insertion order is kept.
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/** The intent the app starts next (a system screen: the gallery, the crop screen). */
	protected static Intent nextIntent() throws Exception {
		// peek leaves the intent queued while waiting for it to appear; the next line then takes
		// it off, so each call uses up one started intent.
		Host.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Hands a started screen's result back, as the system does. */
	protected static void result(Activity a, int requestCode, int resultCode, Intent data) {
		// onActivityResult is protected, so it is called by reflection with the exact parameter
		// types; the request code must match the one the activity started its screen with.
		ReflectionHelpers.callInstanceMethod(a, "onActivityResult", ClassParameter.from(int.class, requestCode),
				ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data));
	}

	/** A picture in the app's temp image file, as the gallery would give it. */
	protected static File picture() throws Exception {
		// Writes a 200 by 200 JPEG at quality 90 over AppConfig.tempImagePath, creating its folder
		// first; the same file serves as both the picked and the cropped image.
		File f = new File(AppConfig.tempImagePath);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return f;
	}

	protected static void menu(Activity a, int id) {
		Shadows.shadowOf(a).clickMenuItem(id);
	}

	/** Taps the view showing the text in the list row that shows rowText. */
	protected static void tapInRow(Activity a, String rowText, String text) {
		// Searches the whole window; if no row is found, the assert message names the missing row
		// text.
		View row = row(a.getWindow().getDecorView(), rowText);
		assertTrue(rowText, row != null);
		Host.tap(row, text);
	}

	private static View row(View v, String rowText) {
		// For a list, only its current child views are checked, not deeper ones, and a list with
		// no match returns null for that branch. Other groups are searched depth-first, and the
		// first match wins.
		if (v instanceof android.widget.AdapterView) {
			ViewGroup list = (ViewGroup) v;
			for (int i = 0; i < list.getChildCount(); i++) {
				if (Host.texts(list.getChildAt(i)).contains(rowText)) {
					return list.getChildAt(i);
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = row(((ViewGroup) v).getChildAt(i), rowText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
