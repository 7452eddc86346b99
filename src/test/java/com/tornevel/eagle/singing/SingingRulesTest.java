/*
 * Checks the rules the sing-along levels rest on, reusing openLevel and fill from
 * SingingLevelsTest. It covers a wrong answer on level 1, the help card running out on level 3, a
 * singer praised twice by one user, and the full ten questions of level 1. Each test asserts on
 * what the Singing store and the server's request log hold afterwards, not only on the screen.
 */
package com.tornevel.eagle.singing;

import static com.tornevel.eagle.singing.SingingLevelsTest.fill;
import static com.tornevel.eagle.singing.SingingLevelsTest.openLevel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.interact.newsinging.NewQuestionsActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewSingingEveryActivity;
import com.tornevel.eagle.activity.interact.newsinging.SelfInfoActivity1;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.BackendServer;
import server.Singing;
import server.Store;

/** The rules the sing-along jobs rest on: a wrong answer, help cards running out, a praise counted once, the level end. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class SingingRulesTest {

	BackendServer server;
	Singing singing;
	Store.User user;

	@Before
	public void setUp() throws Exception {
		// Sounds end after one second, so played media never holds up a screen.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		server = Host.startServer();
		singing = server.store.part(Singing.class);
		// The user logs in with an empty nickname, since none of these checks read it.
		user = Host.logIn(server, "603", "", "");
		// With no live questions, play leads to the levels rather than the live room.
		singing.liveQuestions.clear();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aWrongAnswerEarnsNothingAndMayBeTriedAgain() throws Exception {
		Activity every = openLevel("1");
		// Starting with options 4 and 5 makes the answer wrong.
		fill(every, 4, 5, 0, 1);
		Host.settle();
		assertEquals("false", server.lastRequest("submitSingkidsQuestion").get("isRight"));
		assertEquals(0, singing.credit(user.uid));
		// The hint view shows and the screen stays open, so the user may try the same question
		// again.
		assertEquals(View.VISIBLE, every.findViewById(R.id.tishixinxi).getVisibility());
		assertFalse(every.isFinishing());
	}

	@Test
	public void noHelpCardIsGivenOnceTheyRunOut() throws Exception {
		Activity questions = openLevel("3");
		assertTrue(questions instanceof NewQuestionsActivity);
		// The entry screen learnt the user's one card from the server.
		assertEquals("1", ((TextView) questions.findViewById(R.id.cishu)).getText().toString());
		// The first help tap spends the one card.
		questions.findViewById(R.id.help).performClick();
		Host.settle();
		// The count on screen drops from 1 to 0.
		assertEquals("0", ((TextView) questions.findViewById(R.id.cishu)).getText().toString());
		questions.findViewById(R.id.help).performClick();
		Host.settle();
		// The second tap sends nothing: only one use reached the server, and the store's card
		// count is 0.
		assertEquals(1, Host.count(server, "singkidsUseAskForHelpCard"));
		assertEquals(0, singing.kid(user.uid).askForHelpCard);
	}

	@Test
	public void aSingerIsPraisedOncePerUser() throws Exception {
		Activity page = Robolectric.buildActivity(SelfInfoActivity1.class,
				new Intent().putExtra("kidid", "12").putExtra("name", "Tom")).setup().get();
		Host.settle();
		page.findViewById(R.id.imageView2).performClick();
		Host.settle();
		page.findViewById(R.id.imageView2).performClick();
		Host.settle();
		// Both taps reach the server, yet the second stored singer's praiseNum counts the user
		// once, and the total reads 6.
		assertEquals(2, Host.count(server, "praiseForKids"));
		assertEquals("1", singing.singers.get(1).get("praiseNum"));
		assertEquals("6", singing.singers.get(1).get("totalPraiseNum"));
	}

	@Test
	public void theTenthRightAnswerEndsLevelOneWithARevivalCard() throws Exception {
		Activity every = openLevel("1");
		// Each pass checks that the header numbers question i and answers it right; for the first
		// nine, nextques on the result dialog opens a fresh question screen.
		for (int i = 1; i <= 10; i++) {
			assertTrue(every instanceof NewSingingEveryActivity);
			assertEquals("第一关第" + i + "题", ((TextView) every.findViewById(R.id.guanshutop)).getText().toString());
			fill(every, 0, 1, 2, 3);
			Host.settle();
			if (i < 10) {
				ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.nextques).performClick();
				every = Host.startNext();
			}
		}
		// The tenth submission is flagged as finished; ten right answers give 10 credit and one
		// revival card.
		assertEquals("true", server.lastRequest("submitSingkidsQuestion").get("isFinished"));
		assertEquals(10, singing.credit(user.uid));
		assertEquals(1, singing.kid(user.uid).creditCard);
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("共1颗", ((TextView) result.getWindow().findViewById(R.id.fuhuokageshu)).getText().toString());
		// The next play opens the second level.
		assertEquals("2", Prefs.getString2("everymusic"));
	}
}
