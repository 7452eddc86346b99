/*
 * Tests the English learning screens against a fresh test backend started before each test and
 * stopped after it. One path goes from the grades, through a book list, to a book's songs. The
 * songs play in AudioPlayService, which the test builds by hand from the intent the detail screen
 * started. Robolectric's media player reports a two-second length for every source, and time moves
 * only when the main looper is idled, so the play clock and the repeat count can be checked
 * exactly. A third test fills in a textbook request with three generated photos and checks the
 * multipart request the server receives.
 */
package com.tornevel.eagle.learning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.learning.DDKeActivity;
import com.tornevel.eagle.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.eagle.activity.learning.EnglishLevelslistActivity;
import com.tornevel.eagle.activity.learning.EnglishlistActivity;
import com.tornevel.eagle.activity.learning.PlayTimesSelectActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.LearnItemVO;
import com.tornevel.eagle.service.AudioPlayService;
import com.tornevel.eagle.wheelview.WheelView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import server.BackendServer;

/** English learning: grades and books, a book's songs played by the audio service, time spent, asking for a textbook. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class EnglishLearningTest {

	private BackendServer server;
	/**
	 * The Robolectric application, used to read which activities and services were started.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		Prefs.putString("uid", "5");
		// The device plays any source: each clip lasts the two seconds the catalogue gives it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// The audio copy is written under external storage, so the state is set to mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// each test's server numbers its files from the start: no copy kept from another test
		File[] kept = new File(AppConfig.audioCachePath).listFiles();
		// Cached files are removed so that the copy checked later can only come from this test's
		// download.
		for (int i = 0; kept != null && i < kept.length; i++) {
			kept[i].delete();
		}
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** From the grades to a book's songs, with the play service running as the system runs it. */
	private EnglishLearningDetailActivity openBook(AudioPlayService[] service) throws Exception {
		// setup() runs the activity through create, start and resume; settle then lets the grade
		// list load from the server.
		Activity grades = Robolectric.buildActivity(EnglishLevelslistActivity.class).setup().get();
		Host.settle();
		Host.tap(grades, "Grade 1");
		Activity books = Host.startNext();
		assertTrue(books instanceof EnglishlistActivity);
		Host.tap(books, "English 1A");
		EnglishLearningDetailActivity detail = (EnglishLearningDetailActivity) Host.startNext();
		Intent started = Shadows.shadowOf(app).getNextStartedService();
		assertEquals(AudioPlayService.class.getName(), started.getComponent().getClassName());
		// Robolectric does not run a started service by itself, so the service is built from the
		// captured intent, and its instance is handed back through the one-element array.
		service[0] = Robolectric.buildService(AudioPlayService.class, started).create().startCommand(0, 1).get();
		Host.settle();
		return detail;
	}

	private static ShadowMediaPlayer player(AudioPlayService service) {
		// The player is a private field of the service, so it is read by reflection to reach its
		// shadow state.
		return Shadows.shadowOf((android.media.MediaPlayer) ReflectionHelpers.getField(service, "mediaPlayer"));
	}

	@Test
	public void playsABooksSongAndReportsTheTimeSpent() throws Exception {
		AudioPlayService[] service = new AudioPlayService[1];
		EnglishLearningDetailActivity detail = openBook(service);
		// Opening a book alone already reports the time spent on entering it.
		assertNotNull(server.lastRequest("engSpendTimeIn"));
		List<String> shown = Host.texts(detail);
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("English 1A", "Module 1", "Hello", "Colours",
				"Module 2")));

		Host.tap(detail, "Hello");
		ShadowLooper.idleMainLooper();
		assertEquals("Hello", Host.text(detail, R.id.audioName));
		// The end time 00:02 comes from the two-second length every source is given in setUp.
		assertEquals("00:02", Host.text(detail, R.id.endTime));
		// The service plays the song from the server and keeps a copy of it.
		String url = ((LearnItemVO) detail.adapter.getItem(1)).audioUrl;
		assertEquals(ShadowMediaPlayer.State.STARTED, player(service[0]).getState());
		assertEquals(DataSource.toDataSource(url), player(service[0]).getDataSource());
		File copy = new File(AppConfig.audioCachePath + url.substring(url.lastIndexOf('/') + 1));
		// The copy is written in the background, so the test waits for the file before comparing
		// its bytes with the server's.
		Host.waitUntil(copy::exists);
		assertArrayEquals(Host.fetch(url), Files.readAllBytes(copy.toPath()));

		Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// Idling one second of looper time moves the play clock from 00:00 to 00:01.
		assertEquals("00:01", Host.text(detail, R.id.startTime));

		// leaving while a song plays asks first
		detail.onBackPressed();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
				.performClick();
		Host.settle();
		assertTrue(detail.isFinishing());
		// One second passed while the song played, so the reported engStuSeconds is "1".
		assertEquals("1", server.lastRequest("engSpendTime").get("engStuSeconds"));
	}

	@Test
	public void theChosenRepeatCountPlaysTheSongThatManyTimes() throws Exception {
		AudioPlayService[] service = new AudioPlayService[1];
		EnglishLearningDetailActivity detail = openBook(service);
		View order = detail.findViewById(R.id.orderBtn);
		order.performClick(); // play on and on
		order.performClick(); // ask how many times
		ShadowActivity.IntentForResult asked = Shadows.shadowOf(detail).getNextStartedActivityForResult();
		// A second tap on the order button asks for a repeat count in a screen started for a
		// result.
		assertEquals(PlayTimesSelectActivity.class.getName(), asked.intent.getComponent().getClassName());
		PlayTimesSelectActivity times = Robolectric.buildActivity(PlayTimesSelectActivity.class, asked.intent).setup().get();
		((WheelView) times.findViewById(R.id.times)).setCurrentItem(0);
		times.findViewById(R.id.sureBtn).performClick();
		assertTrue(times.isFinishing());
		// Robolectric does not deliver results between activities, so the picker's result intent
		// is handed to the detail screen by hand.
		Shadows.shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, Shadows.shadowOf(times).getResultIntent());
		ShadowLooper.idleMainLooper();
		// Wheel item 0 shows the play_time2 icon and is the choice under test here.
		assertEquals(R.drawable.play_time2, Shadows.shadowOf(((ImageView) order).getDrawable()).getCreatedFromResId());

		Host.tap(detail, "Colours");
		ShadowLooper.idleMainLooper();
		// Each play lasts 2000 ms: after 2100 ms the first play is over, and the player must have
		// started again.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		// the first play is over and the second runs
		assertEquals(ShadowMediaPlayer.State.STARTED, player(service[0]).getState());
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		// After 4200 ms both plays are over, so the player has stopped; the clock stays at 00:02
		// and the start button shows the play icon again.
		assertTrue(player(service[0]).getState() != ShadowMediaPlayer.State.STARTED);
		assertEquals("00:02", Host.text(detail, R.id.startTime));
		assertEquals(R.drawable.play, Shadows.shadowOf(((ImageView) detail.findViewById(R.id.startBtn)).getDrawable())
				.getCreatedFromResId());
	}

	private static File photo(String name, int color) throws Exception {
		// Writes a 40 by 30 JPEG filled with one colour into the cache directory and returns the
		// file, to be handed back as a picked photo.
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	@Test
	public void asksForATextbookWithThreePhotosAtMost() throws Exception {
		Intent intent = new Intent(app, EnglishlistActivity.class);
		// The book list starts empty, so the screen needs no book data from the server.
		intent.putExtra("booklist", new java.util.ArrayList<Object>());
		intent.putExtra("name", "Grade 1");
		Activity books = Robolectric.buildActivity(EnglishlistActivity.class, intent).setup().get();
		Host.tap(books, "Jump To Ranking");
		DDKeActivity ask = (DDKeActivity) Host.startNext();
		((TextView) ask.findViewById(R.id.phone)).setText("English 3A");
		View add = ask.findViewById(R.id.getPicBtn);
		int[] colors = { 0xffff0000, 0xff00ff00, 0xff0000ff };
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, add.getVisibility());
			add.performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.photo_btn).performClick();
			ShadowActivity.IntentForResult pick = Shadows.shadowOf(ask).getNextStartedActivityForResult();
			// The picker is started with request code 33250, and each result is fed back under
			// that request.
			assertEquals(33250, pick.requestCode);
			Shadows.shadowOf(ask).receiveResult(pick.intent, Activity.RESULT_OK,
					new Intent().setData(Uri.fromFile(photo("p" + i + ".jpg", colors[i]))));
		}
		// a fourth photo can't be added: the button is gone
		assertEquals(3, ((LinearLayout) ask.findViewById(R.id.picFrame)).getChildCount());
		// Once three photos are shown, the add button is hidden, which caps the request at three
		// pictures.
		assertEquals(View.GONE, add.getVisibility());

		ask.findViewById(R.id.rightImg).performClick();
		// Sending runs in the background, so the test waits until the screen finishes before
		// checking the toast and the request.
		Host.waitUntil(ask::isFinishing);
		assertEquals("发送成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		BackendServer.Request sent = server.lastRequest("askForTeachMat");
		assertEquals(3, sent.files.size());
		// The book name arrives URL-encoded in the request and is decoded before comparing.
		assertEquals("English 3A", java.net.URLDecoder.decode(sent.get("book"), "UTF-8"));
	}
}
