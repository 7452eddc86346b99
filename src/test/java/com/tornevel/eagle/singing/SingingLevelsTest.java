/*
 * Plays the sing-along's levels through the screens a user taps, against the in-process
 * BackendServer. openEntry builds the entry activity. openLevel stores the reached level and the
 * server time in Prefs, presses play and then start, and returns the question screen that level
 * uses. Level 1 is answered by picking grid options with fill, level 2 by repeating a note
 * sequence on Rock's buttons, level 3 by choosing from a list. Tests read the request the server
 * last received and the credit the Singing store recorded. The helpers are static so
 * SingingJobsTest and SingingRulesTest reuse them.
 */
package com.tornevel.eagle.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.interact.newsinging.NewH5Activity;
import com.tornevel.eagle.activity.interact.newsinging.NewQuestionsActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewSingSnsActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewSingingEveryActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewSingingMainActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewleveActivity;
import com.tornevel.eagle.activity.interact.newsinging.Rock;
import com.tornevel.eagle.common.Prefs;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.BackendServer;
import server.Singing;
import server.Store;

/** The sing-along entry and its levels, started as InteractActivity starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class SingingLevelsTest {

	/**
	 * Made fresh for each test: the server, its Singing part, and the logged-in user whose uid
	 * keys the store's credit and card records.
	 */
	BackendServer server;
	Singing singing;
	Store.User user;

	@Before
	public void setUp() throws Exception {
		// The device plays any sound it is given for a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		server = Host.startServer();
		singing = server.store.part(Singing.class);
		user = Host.logIn(server, "601", "", "Ann");
		// No live quiz runs: the play button leads to the levels.
		singing.liveQuestions.clear();
	}

	@After
	public void tearDown() {
		// Stopping the server lets the next test start one with fresh data.
		server.stop();
	}

	/** The programme's intent as InteractActivity builds it for a sing-along programme. */
	static NewSingingMainActivity openEntry() throws Exception {
		// setup() runs create, start and resume; settling afterwards lets the entry's loading
		// finish before callers click or read views.
		NewSingingMainActivity main = Robolectric.buildActivity(NewSingingMainActivity.class, new Intent()).setup().get();
		Host.settle();
		return main;
	}

	/** The level screen the play button opens today, for the level the user reached ("everymusic"). */
	static Activity openLevel(String reached) throws Exception {
		// everymusic is the level the play button opens, read back from Prefs.
		Prefs.putString("everymusic", reached);
		// The server time is set to now so play opens the level for today; the first test sets it
		// to 0 instead before pressing play.
		Prefs.putLong("serverTime", System.currentTimeMillis());
		NewSingingMainActivity main = openEntry();
		main.findViewById(R.id.singing_play_btn).performClick();
		Host.settle();
		// Play first opens the level's intro screen, which is checked to be NewleveActivity.
		Activity level = Host.startNext();
		assertTrue(level instanceof NewleveActivity);
		// kaishi starts the level; the next started activity is that level's question screen,
		// whose class differs per level.
		level.findViewById(R.id.kaishi).performClick();
		Host.settle();
		return Host.startNext();
	}

	/**
	 * fill clicks grid positions in the order given, passing each index as both position and id;
	 * that order is the answer, and level 1 answers take four picks.
	 */
	static void fill(Activity every, int... options) {
		GridView grid = (GridView) every.findViewById(R.id.xuanxiang);
		for (int i : options) {
			grid.performItemClick(null, i, i);
		}
	}

	@Test
	public void theEntryShowsTheUsersScoreAndLevelOneEarnsAPoint() throws Exception {
		// Two revival cards in the store reach the entry, which saves the count to Prefs as
		// creditCard.
		singing.kid(user.uid).creditCard = 2;
		NewSingingMainActivity main = openEntry();
		// The user starts with a score of 0.
		assertEquals("0", ((TextView) main.findViewById(R.id.singing_integration_tv)).getText().toString());
		assertEquals("2", Prefs.getString2("creditCard"));
		Prefs.putLong("serverTime", 0);
		main.findViewById(R.id.singing_play_btn).performClick();
		Host.settle();
		Activity level = Host.startNext();
		level.findViewById(R.id.kaishi).performClick();
		Host.settle();
		Activity every = Host.startNext();
		assertTrue(every instanceof NewSingingEveryActivity);
		// The header names the first level and question 1.
		assertEquals("第一关第1题", ((TextView) every.findViewById(R.id.guanshutop)).getText().toString());
		// Options 0, 1, 2, 3 in that order are the right answer; SingingRulesTest picks 4, 5, 0, 1
		// to get a wrong one.
		fill(every, 0, 1, 2, 3);
		Host.settle();
		assertEquals("true", server.lastRequest("submitSingkidsQuestion").get("isRight"));
		assertEquals(1, singing.credit(user.uid));
		// The result dialog's total reflects the single right answer: 1.
		TextView total = (TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.rentougeshu);
		assertEquals("共1颗", total.getText().toString());
	}

	@Test
	public void levelTwoRepeatsTheNotes() throws Exception {
		Activity rock = openLevel("2");
		assertTrue(rock instanceof Rock);
		// Rock plays its sequence before it takes input, so the test waits until inputEnabled is
		// true.
		Host.waitUntil(() -> ReflectionHelpers.<Boolean>getField(rock, "inputEnabled"));
		// Notes are numbered from 7, so note n is button activeButtons[n - 7]; for example note 9
		// is the third button.
		int note = Integer.parseInt(ReflectionHelpers.<List<String>>getField(rock, "sequence").get(0));
		int[] buttons = ReflectionHelpers.getField(rock, "activeButtons");
		rock.findViewById(buttons[note - 7]).performClick();
		Host.settle();
		assertEquals("true", server.lastRequest("submitSingkidsQuestion").get("isRight"));
		// One right answer on level 2 leaves the user with a credit of 2.
		assertEquals(2, singing.credit(user.uid));
	}

	@Test
	public void clearingLevelTwoOpensLevelThreeWithItsQuestions() throws Exception {
		Prefs.putString("everymusic", "2");
		Prefs.putLong("serverTime", System.currentTimeMillis());
		NewSingingMainActivity main = openEntry();
		main.findViewById(R.id.singing_play_btn).performClick();
		Host.settle();
		Activity level = Host.startNext();
		// The user answered nine of level 2's ten questions: the last one plays ten notes, a second apart.
		Prefs.putInt("newlevelgame", 9);
		level.findViewById(R.id.kaishi).performClick();
		Host.settle();
		Activity rock = Host.startNext();
		assertTrue(rock instanceof Rock);
		Host.waitUntil(() -> ReflectionHelpers.<String>getField(rock, "fuck").length() >= 5);
		// Input opens only after the whole sequence has played.
		Host.waitUntil(() -> ReflectionHelpers.<Boolean>getField(rock, "inputEnabled"));
		int[] buttons = ReflectionHelpers.getField(rock, "activeButtons");
		List<String> notes = ReflectionHelpers.getField(rock, "sequence");
		// Every note is repeated in order, answering the tenth question and so clearing level 2.
		for (String note : notes) {
			rock.findViewById(buttons[Integer.parseInt(note) - 7]).performClick();
		}
		Host.settle();
		// After the last question, nextques on the result dialog asks the server for level 3's
		// quiz.
		ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.nextques).performClick();
		Host.settle();
		assertEquals("3", server.lastRequest("getSingKidsQuizForLevel").get("level"));

		Activity next = Host.startNext();
		assertTrue(next instanceof NewleveActivity);
		// levelIndex is zero-based, so level 3 is index 2.
		assertEquals(2, (int) ReflectionHelpers.<Integer>getField(next, "levelIndex"));
		next.findViewById(R.id.kaishi).performClick();
		Host.settle();
		Activity questions = Host.startNext();
		assertTrue(questions instanceof NewQuestionsActivity);
		// Level 3's list screen shows the first question the server returned for that level.
		assertTrue(Host.texts(questions).contains("Which instrument has keys? (1)"));
	}

	@Test
	public void levelThreeIsAnsweredInTime() throws Exception {
		Activity questions = openLevel("3");
		assertTrue(questions instanceof NewQuestionsActivity);
		assertTrue(Host.texts(questions).contains("Which instrument has keys? (1)"));
		ListView options = (ListView) questions.findViewById(R.id.listView1);
		// Choosing the first option right away answers within the time limit, and the right answer
		// brings credit to 3.
		options.performItemClick(null, 0, 0);
		Host.settle();
		assertEquals("true", server.lastRequest("submitSingkidsQuestion").get("isRight"));
		assertEquals(3, singing.credit(user.uid));
	}

	@Test
	public void sharingEarnsAHelpCard() throws Exception {
		// The sharing screen is built directly with level 2 in its intent.
		Activity sns = Robolectric.buildActivity(NewSingSnsActivity.class, new Intent().putExtra("level", "2")).setup().get();
		((NewSingSnsActivity) sns).shareWeiXiCircle(null);
		Host.settle();
		// The share stand-in has no platform app: nothing is shared and no card is given.
		assertNull(server.lastRequest("shareToGetAskForHelpCard"));
		// The platform reports a done share as the SDK does.
		ReflectionHelpers.<SocializeListeners.SnsPostListener>getField(sns, "postListener").onComplete(SHARE_MEDIA.WEIXIN_CIRCLE, 200,
				null);
		// Settling lets the card request that the completion callback sends reach the server.
		Host.settle();
		// After the completed share the store holds 2 help cards, and the app saves the same count
		// to Prefs.
		assertEquals(2, singing.kid(user.uid).askForHelpCard);
		assertEquals("2", Prefs.getString2("askForHelpCardCount"));
	}

	@Test
	public void theLotteryOpensItsPage() throws Exception {
		NewSingingMainActivity main = openEntry();
		// The lottery entry launches a web page screen.
		main.findViewById(R.id.choujiangrl).performClick();
		Host.settle();
		Intent next = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(NewH5Activity.class.getName(), next.getComponent().getClassName());
		// The URL is the server's base URL plus the lottery path, so the page loads from the test
		// server.
		assertEquals(server.baseUrl() + "h5/singkids/lottery", next.getStringExtra("url"));
		// The captured intent is reused to build the web screen as it would have been started.
		Activity h5 = Robolectric.buildActivity(NewH5Activity.class, next).setup().get();
		Host.settle();
		assertTrue(Host.texts(h5).contains("抽奖"));
	}
}
