/*
 * Starts the two screens that other apps launch, not the app's own screens. The push screen is
 * given the intent a notification tap would send; it shows the title and text in a dialog, and its
 * positive button opens MainActivity and finishes the push screen. The WeChat entry screen must be
 * exported in the manifest and finishes as soon as it is set up.
 */
package com.tornevel.eagle.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.baidupush.CustomActivity;
import com.tornevel.eagle.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The screens outside services start: a pushed notification and WeChat's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class SystemEntriesTest {

	@Test
	public void aPushedNotificationShowsAndOpensTheAppWhenItIsNotRunning() {
		// what the push service starts when the user taps its notification
		Intent push = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra("notification_title", "New event")
				.putExtra("notification_content", "Spring sign-up opens today");
		CustomActivity custom = Robolectric.buildActivity(CustomActivity.class, push).setup().get();
		// The notification's title and content extras become the dialog's title and message.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New event", Shadows.shadowOf(dialog).getTitle().toString());
		assertEquals("Spring sign-up opens today", Shadows.shadowOf(dialog).getMessage().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The started activity is read from the push screen's shadow, the context that started it.
		Intent next = Shadows.shadowOf(custom).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(custom.isFinishing());
	}

	@Test
	public void weChatCallsBackIntoTheOneEntryScreen() throws Exception {
		// The full class name is the component the manifest declares, which the package manager is
		// then asked about.
		ComponentName entry = new ComponentName("com.tornevel.eagle", "com.tornevel.eagle.wxapi.WXEntryActivity");
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(entry, 0);
		// Exported lets WeChat, a different app, start this screen.
		assertTrue(info.exported);
		WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, new Intent().setComponent(entry)).setup().get();
		// The entry screen finishes right after setup instead of staying on screen.
		assertTrue(wx.isFinishing());
	}
}
