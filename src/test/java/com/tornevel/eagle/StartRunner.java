// The start command (README): runs the app as its host does. It starts the backend stand-in on loopback, points the
// app at it, launches the manifest's launcher activity, runs its timers, follows each activity the app starts, acts
// where the screen waits for the user (the guide's last page is tapped), prints each screen's class and visible texts,
// and writes a PNG of the last screen to target/last-screen.png. It is not part of the test run.
package com.tornevel.eagle;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

/**
 * Kept out of the test run; it is run on its own and prints what it sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

	@Test
	public void start() throws Exception {
		BackendServer server = Host.startServer();
		System.out.println("backend stand-in at " + server.baseUrl());
		Application app = RuntimeEnvironment.getApplication();
		// The launcher activity comes from the manifest's launch intent, not from a named class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		show(screen);
		// At most eight screen changes are followed, so a loop between screens cannot run forever.
		for (int step = 0; step < 8; step++) {
			Host.settle();
			// Four seconds of main-looper time let splash delays and other timers fire before
			// looking for a started activity.
			ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
			Activity next = Host.startNext();
			if (next == null) {
				// Nothing was started on its own, so the only other way forward is to act as the
				// user on the guide.
				next = actAsUser(screen);
			}
			if (next == null) {
				// Neither the app nor the user moved on, so the current screen is the last one.
				break;
			}
			screen = next;
			show(screen);
		}
		Host.settle();
		show(screen);
		writePng(screen);
		server.stop();
	}

	/** On the first launch the guide waits for the user: page to its last page and tap it. */
	private static Activity actAsUser(Activity screen) throws Exception {
		View pager = screen.findViewById(R.id.pager);
		// Returns null unless the screen has a visible ViewPager with an adapter, which is how the
		// guide is recognised.
		if (!(pager instanceof ViewPager) || pager.getVisibility() != View.VISIBLE || ((ViewPager) pager).getAdapter() == null) {
			return null;
		}
		ViewPager guide = (ViewPager) pager;
		// Without smooth scrolling the last page is current at once, before the tap.
		guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
		Host.settle();
		System.out.println("user: pages the guide to its last page and taps it");
		// The window is measured and laid out first, so views have bounds for the touch to hit.
		View root = layOut(screen);
		long now = SystemClock.uptimeMillis();
		// (240, 400) is the centre of the 480x800 layout, so the touch lands on the guide page.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 400, 0));
		Host.settle();
		return Host.startNext();
	}

	private static void show(Activity screen) {
		System.out.println("== screen: " + screen.getClass().getName());
		System.out.println("   texts: " + Host.texts(screen));
		// For a tab host such as MainActivity, the embedded tab activity is printed too, since its
		// texts are not the host's.
		if (screen instanceof ActivityGroup) {
			Activity tab = ((ActivityGroup) screen).getLocalActivityManager().getCurrentActivity();
			if (tab != null) {
				System.out.println("   tab: " + tab.getClass().getName());
				System.out.println("   tab texts: " + Host.texts(tab));
			}
		}
	}

	/** Lays the screen out at 480x800, as a phone's window would. */
	private static View layOut(Activity screen) {
		View root = screen.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		// Layout uses the same 480x800 that writePng allocates, so the drawing fills the bitmap
		// exactly.
		root.layout(0, 0, 480, 800);
		return root;
	}

	private static void writePng(Activity screen) throws Exception {
		View root = layOut(screen);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		new java.io.File("target").mkdirs();
		FileOutputStream out = new FileOutputStream("target/last-screen.png");
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("wrote target/last-screen.png");
	}
}
