/*
 * Drives the daily gift page from start to finish. Each test signs in user 77 with 10 stars,
 * reaches the page from the home screen, and then checks in the server's Discover and Home parts
 * what a tap or a shake changed. The four daily tasks are done by posting straight to the server,
 * not through their screens. The gift page is opened again after them so that a new instance shows
 * the new task state. The draw goes through draw, which needs the lottery intent that the shake
 * button started, so it must follow a tap that actually launched that screen.
 */
package com.tornevel.eagle.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.FirstPageActivity;
import com.tornevel.eagle.activity.todaygifts.GiftsSensorActivity;
import com.tornevel.eagle.activity.todaygifts.TodayGiftsActivity;
import com.tornevel.eagle.activity.tool.PunchCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.BackendServer;
import server.Discover;
import server.Home;
import server.Store;

/** Today's gift pack from the home page: the tasks, the shake lottery and my awards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class TodayGiftsTest {

	/**
	 * Started fresh in setUp for every test and stopped in tearDown, so no store state carries
	 * over from one test to the next.
	 */
	private BackendServer server;
	/**
	 * The tests read this user's credit before and after a draw to see what the server changed;
	 * signIn set it to 10.
	 */
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		user = Ui.signIn(server, "77", 10);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private TodayGiftsActivity openGifts() throws Exception {
		// Each call builds a new home activity, so the gift page reached from it is a new
		// instance, made after any tasks posted since the last call.
		FirstPageActivity home = Ui.openHome();
		Host.tap(home, "Jump Gift");
		// The cast holds only if the home page's "Jump Gift" view started the gift page; anything
		// else fails the test with a ClassCastException.
		TodayGiftsActivity gifts = (TodayGiftsActivity) Host.startNext();
		Host.settle();
		return gifts;
	}

	/** Three of today's tasks, as their screens do them: a punch, a helper task, a vote in an event. */
	private void punchHelpAndVote() throws Exception {
		// Posting straight to the endpoints skips the punch, helper and vote screens; each reply
		// must carry success true.
		assertEquals(true, Host.post("dailyPunchSubmit", "uid", "77", "cardIndex", "1").get("success"));
		assertEquals(true, Host.post("finishTaskForLittleHelp", "uid", "77", "helpTaskId", "1").get("success"));
		assertEquals(true, Host.post("participateUploadPicType2", "uid", "77", "activityId", "3", "voteId", "30").get("success"));
	}

	/** The fourth: Bob confirms the user's friend request. */
	private void addAFriend() throws Exception {
		// Bob is put straight into the store so that the friend request has an existing invitee.
		Store.User bob = new Store.User();
		bob.uid = "78";
		bob.nickName = "Bob";
		server.store.users.put(bob.uid, bob);
		assertEquals(true, Host.post("addF/applyToAddFriend", "uid", "77", "inviteeId", "78").get("success"));
		// Takes the first stored request, which is right only while it is the only request in the
		// store, as in these tests; its rowId and key are sent back with the confirmation.
		Map<String, Object> request = server.store.part(Home.class).requests.get(0);
		// Bob (78) confirms as the invitee and names 77 as the inviter; after this the draw is
		// allowed, as the first test shows.
		assertEquals(true, Host.post("addF/confirmTobeFriends", "uid", "78", "rowId", request.get("rowId"), "key", request.get("key"),
				"inviterId", "77").get("success"));
	}

	/** Taps the shake button of the gift page and shakes the phone on the lottery screen. */
	private GiftsSensorActivity draw(TodayGiftsActivity gifts) throws Exception {
		// The click only records an intent for the lottery screen; startWithAccelerometer then
		// builds that screen from it, and fails if the click started nothing or started something
		// else.
		gifts.findViewById(R.id.runing).performClick();
		GiftsSensorActivity lottery = Ui.startWithAccelerometer(GiftsSensorActivity.class);
		Host.settle();
		// Settling after the shake lets the draw's request and its result dialog or toast arrive
		// before the caller asserts.
		Ui.shake(lottery);
		Host.settle();
		return lottery;
	}

	@Test
	public void theDrawWaitsUntilAllOfTodaysTasksAreDone() throws Exception {
		TodayGiftsActivity gifts = openGifts();
		// With no task done the button refuses: a toast, and no started activity. openHome cleared
		// earlier intents, so null means this click started nothing.
		gifts.findViewById(R.id.runing).performClick();
		assertEquals("您还有未完成的任务哦", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		punchHelpAndVote();
		gifts = openGifts();
		// Three of the four tasks are still not enough, so the reopened page's button again starts
		// nothing.
		gifts.findViewById(R.id.runing).performClick();
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// The friendship completes the set, so the click now starts the lottery, and one shake
		// stores exactly one draw for user 77.
		addAFriend();
		gifts = openGifts();
		draw(gifts);
		assertEquals(1, server.store.part(Discover.class).draws.get("77").size());
	}

	@Test
	public void finishedTasksLetTheUserShakeForStarsThatShowInMyAwards() throws Exception {
		punchHelpAndVote();
		addAFriend();
		// Taken after the tasks, so the expected +5 counts the draw alone, whatever the tasks
		// added.
		int before = user.credit;
		TodayGiftsActivity gifts = openGifts();
		List<String> texts = Host.texts(gifts);
		// The page must show the task list and the shake caption together; the message prints
		// every text found, to help read a failing run.
		assertTrue(texts.toString(), texts.contains("Punch the card") && texts.contains("摇一摇  领大礼包"));
		// task1 leads to the punch card screen; that screen is only checked as a started intent
		// and is never built.
		gifts.findViewById(R.id.task1).performClick();
		assertEquals(PunchCardActivity.class.getName(),
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

		// The assert above took the punch card intent off the queue, so draw's lookup finds the
		// lottery intent from its own click.
		draw(gifts);
		// The draw's result comes as a dialog whose geshu text shows the stars won, spaces
		// included, and the server adds the same 5 to the user's credit.
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals(" + 5", ((TextView) result.findViewById(R.id.geshu)).getText().toString());
		assertEquals(before + 5, user.credit);
		assertEquals(1, server.store.part(Discover.class).draws.get("77").size());

		// nextques closes the result; the title bar's right button then opens the awards page,
		// which must list the draw as Stars +5.
		result.findViewById(R.id.nextques).performClick();
		gifts.findViewById(R.id.giftsTitleRightBtn).performClick();
		Activity awards = Host.startNext();
		Host.settle();
		texts = Host.texts(awards);
		assertTrue(texts.toString(), texts.contains("Stars") && texts.contains("+5"));
	}

	@Test
	public void aSecondDrawOnOneDayIsRefused() throws Exception {
		punchHelpAndVote();
		addAFriend();
		int before = user.credit;
		TodayGiftsActivity gifts = openGifts();
		// The page is not reloaded between the two draws, so its button starts the lottery again
		// and the second shake is the step that gets refused with a toast.
		draw(gifts);
		GiftsSensorActivity again = draw(gifts);
		assertEquals("today's gift has been drawn already", ShadowToast.getTextOfLatestToast());
		// Credit and the draw list grew only once, by the first draw.
		assertEquals(before + 5, user.credit);
		assertEquals(1, server.store.part(Discover.class).draws.get("77").size());
		// Finished by hand, since nothing else in the test closes the refused lottery screen.
		again.finish();

		// A newly opened page shows the already-drawn state, and its button then refuses with a
		// different toast and starts no activity.
		gifts = openGifts();
		assertTrue(Host.texts(gifts).contains("今日已领取"));
		gifts.findViewById(R.id.runing).performClick();
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("今日已经抽奖完毕哦", ShadowToast.getTextOfLatestToast());
	}
}
