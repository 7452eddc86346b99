/*
 * Runs the kindergarten screens as logged-in user 5 against a fresh backend per test, with every
 * sound Robolectric's media player plays lasting one second. The main test goes from the home page
 * to the task screen, the question screen and back, then to the cheer list and the star shop. The
 * question screen is built by hand from the intent the task screen started for a result. Its
 * result is handed back with receiveResult, because Robolectric does not make that round trip
 * itself. The server's lastRequest exposes the parameters the app sent, such as rightFlag and
 * chooseItem, so answers can be checked on both sides.
 */
package com.tornevel.eagle.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;
import com.tornevel.eagle.activity.kindergarten.KindergartenHomeActivity;
import com.tornevel.eagle.activity.kindergarten.KindergartenInfoZan;
import com.tornevel.eagle.activity.kindergarten.KindergartenQuesOne;
import com.tornevel.eagle.activity.kindergarten.KindergartenTask;
import com.tornevel.eagle.activity.kindergarten.SelfInfoActivity1;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import server.BackendServer;

/** Kindergarten tasks: the home page, today's question and its answer, cheering the kids, the star shop. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class KindergartenTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		// The login state is written to preferences directly instead of going through the login
		// screen.
		Prefs.putString("uid", "5");
		Prefs.putBoolean("islogin", true);
		Prefs.putString("phone", "13800000005");
		// The device plays its sounds: each lasts a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Today's task screen as the home page's task button opens it. */
	private KindergartenTask openTask(KindergartenHomeActivity home) throws Exception {
		// Host.tap finds the view showing the given text; "Jump Task" is the home page's task
		// button.
		Host.tap(home, "Jump Task");
		KindergartenTask task = (KindergartenTask) Host.startNext();
		Host.settle();
		return task;
	}

	/** Taps the task's start button and shows the question screen it opens. */
	private KindergartenQuesOne startQuestion(KindergartenTask task) {
		task.findViewById(R.id.start).performClick();
		// The start button starts the question for a result, so the intent is read from the task's
		// shadow, not from the application's queue.
		ShadowActivity.IntentForResult started = Shadows.shadowOf(task).getNextStartedActivityForResult();
		assertEquals(KindergartenQuesOne.class.getName(), started.intent.getComponent().getClassName());
		// Building from that intent gives the question screen the task's extras.
		return Robolectric.buildActivity(KindergartenQuesOne.class, started.intent).setup().get();
	}

	private static List<String> dialogTexts() {
		// After an answer, the latest dialog is the result dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return Host.texts(dialog.getWindow().getDecorView());
	}

	/** Closes the result dialog with its button and hands the result back to the task screen. */
	private static void next(KindergartenQuesOne question, KindergartenTask task) throws Exception {
		// nextques must close the dialog and finish the question screen. RESULT_CANCELED with no
		// data is then handed to the task, and after settle the task shows its current task.
		ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.nextques).performClick();
		assertTrue(question.isFinishing());
		Shadows.shadowOf(task).receiveResult(question.getIntent(), Activity.RESULT_CANCELED, null);
		Host.settle();
	}

	@Test
	public void answersTodaysQuestionCheersAKidAndOpensTheShop() throws Exception {
		KindergartenHomeActivity home = Robolectric.buildActivity(KindergartenHomeActivity.class).setup().get();
		Host.settle();
		// Opening the home page must have requested the start picture.
		assertNotNull(server.lastRequest("getKdStartPic"));

		KindergartenTask task = openTask(home);
		assertTrue(Host.texts(task).contains("Today's task: Which one is red?"));
		KindergartenQuesOne question = startQuestion(task);
		assertTrue(Host.texts(question).containsAll(java.util.Arrays.asList("Which one is red?", "apple", "banana", "grape")));
		// Apple is the right answer: the dialog shows the success text and the server records
		// rightFlag 1.
		Host.tap(question, "apple");
		Host.settle();
		assertTrue(dialogTexts().contains("成功完成任务！"));
		assertEquals("1", server.lastRequest("submitKdQuestion").get("rightFlag"));
		next(question, task);
		// The next task comes once the first is done.
		assertTrue(Host.texts(task).contains("Today's task: Which picture shows a cat?"));

		Host.tap(home, "Jump Point Like");
		// peek leaves the intent queued, so Host.startNext can still build the cheer screen from
		// it.
		Intent zanIntent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertEquals(KindergartenInfoZan.class.getName(), zanIntent.getComponent().getClassName());
		KindergartenInfoZan zan = (KindergartenInfoZan) Host.startNext();
		Host.settle();
		List<String> cheers = Host.texts(zan);
		// The list text is the failure message; it must hold the count 3 and both names.
		assertTrue(cheers.toString(), cheers.containsAll(java.util.Arrays.asList("3", "Lily", "Tom")));
		// Cheering the first kid sends kidId 501, after which the points label must read 2.
		zan.findViewById(R.id.imageView22).performClick();
		Host.settle();
		assertEquals("501", server.lastRequest("kGPraiseForKids").get("kidId"));
		assertEquals("2", ((TextView) zan.findViewById(R.id.jifenzhi)).getText().toString());
		Host.closeLeavingNoReceiver(zan);

		Host.tap(home, "Jump Star Shop");
		// The shop is only checked as a started intent; no shop activity is built.
		Intent shop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(StarShopActivity.class.getName(), shop.getComponent().getClassName());
	}

	@Test
	public void aWrongAnswerLeavesTheQuestionForAnotherTry() throws Exception {
		KindergartenHomeActivity home = Robolectric.buildActivity(KindergartenHomeActivity.class).setup().get();
		Host.settle();
		KindergartenTask task = openTask(home);
		KindergartenQuesOne question = startQuestion(task);
		// Banana is option B: the server gets rightFlag 0 and chooseItem B, and no success text
		// appears. After the dialog closes, the task still shows the first question.
		Host.tap(question, "banana");
		Host.settle();
		assertEquals("0", server.lastRequest("submitKdQuestion").get("rightFlag"));
		assertEquals("B", server.lastRequest("submitKdQuestion").get("chooseItem"));
		assertTrue(!dialogTexts().contains("成功完成任务！"));
		next(question, task);
		assertTrue(Host.texts(task).contains("Today's task: Which one is red?"));
	}

	@Test
	public void aKidsCardShowsTheDetails() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfInfoActivity1.class);
		// Only the kid id 502 and the name go in as extras; the full name and the city the card
		// must show come from elsewhere.
		intent.putExtra("kidid", "502");
		intent.putExtra("name", "Tom");
		SelfInfoActivity1 card = Robolectric.buildActivity(SelfInfoActivity1.class, intent).setup().get();
		Host.settle();
		assertTrue(Host.texts(card).containsAll(java.util.Arrays.asList("Tom", "Tom Brown", "Beijing")));
	}
}
