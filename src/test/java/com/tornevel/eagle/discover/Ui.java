// What the discover tests do as a user: sign in, tap what shows a text, shake the phone.
package com.tornevel.eagle.discover;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.activity.FirstPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import server.BackendServer;
import server.Store;

/**
 * Static helpers only. They share the application's started-activity queue with the tests, so the
 * order in which they take from or clear that queue matters.
 */
class Ui {

	/** A signed-in user with this many stars. */
	static Store.User signIn(BackendServer server, String uid, int stars) {
		// Logs in with an empty phone and the name Ann, then overwrites the server-side credit,
		// which the discover tests call stars.
		Store.User user = Host.logIn(server, uid, "", "Ann");
		user.credit = stars;
		return user;
	}

	/** Opens the home page as a host starts an activity, on a phone with its identity set, and lets it load. */
	static FirstPageActivity openHome() throws Exception {
		// the phone's identity, which the partner ad request carries
		Context phone = RuntimeEnvironment.getApplication();
		// Both ids are set before the home activity is built, so anything that reads them while
		// the activity is created sees them.
		Shadows.shadowOf((TelephonyManager) phone.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		Settings.Secure.putString(phone.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		// setup runs create, start, resume and visible in order; settling afterwards lets the home
		// page's loading finish.
		FirstPageActivity home = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
		Host.settle();
		// Clears every intent started while loading, so a test's later getNextStartedActivity or
		// assertNull sees only what its own taps started.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return home;
	}

	/** Starts the screen the app started last on a phone that has an accelerometer. */
	static <T extends Activity> T startWithAccelerometer(Class<T> cls) {
		// Takes an intent off the started-activity queue, so the same intent can't be used twice.
		// The assert fails when nothing was started or when the intent names another class.
		android.content.Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(String.valueOf(intent), intent != null && cls.getName().equals(intent.getComponent().getClassName()));
		// Only create runs before the accelerometer is added; start, resume and visible come
		// after, so a listener registered in those steps finds the sensor.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).create();
		Shadows.shadowOf(sensors(c.get())).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return c.start().resume().visible().get();
	}

	/** One hard shake of the phone. */
	static void shake(Activity a) {
		// getDefaultSensor returns the accelerometer that startWithAccelerometer added. The event
		// reaches only listeners registered with this activity's SensorManager, so with none
		// registered the shake does nothing.
		SensorManager sm = sensors(a);
		Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A single reading with x 3, y 24 and z 9.8; the tests count on it being enough for the
		// lottery screen to see a shake.
		Shadows.shadowOf(sm).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { 3f, 24f, 9.8f }).build());
	}

	private static SensorManager sensors(Activity a) {
		return (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
	}
}
