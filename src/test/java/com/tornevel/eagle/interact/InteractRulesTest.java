/*
 * Checks the quiz rules through the real screens and the test backend, using the quiz data, user
 * and helpers inherited from InteractBase. Each test first changes or posts data, then drives the
 * activities with Robolectric. It then reads back both what the screens show and what the backend
 * stored in its answer and points maps. Host.settle runs after taps so background work is done
 * before the assertions.
 */
package com.tornevel.eagle.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.interact.LevelslistActivity;
import com.tornevel.eagle.activity.interact.QuestionsActivity;
import com.tornevel.eagle.activity.interact.RankingActivity;
import com.tornevel.eagle.activity.interact.StoneActivity;
import com.tornevel.eagle.advert.FreeQuestionDao;
import com.tornevel.eagle.model.FreeQuestionBean;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The rules the programme jobs rest on. */
public class InteractRulesTest extends InteractBase {

	/**
	 * Returns the live map of the i-th entry in the quiz's groups list, so a test can edit a level
	 * before the screens read it; i is zero-based, so level(1) is the second level.
	 */
	@SuppressWarnings("unchecked")
	Map<String, Object> level(int i) {
		return ((List<Map<String, Object>>) programs.quiz.get("groups")).get(i);
	}

	@Test
	public void aLevelOpensOnlyInsideItsTimes() throws Exception {
		// Level 2 has ended; levels 3 and 4 are still to come.
		level(1).put("groupStartTime", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(50));
		// With the start 50 minutes and the end 40 minutes before now, the second level's whole
		// window is already past when the list is built.
		level(1).put("groupEndTime", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(40));
		LevelslistActivity levels = openLevels();
		ListView list = (ListView) levels.findViewById(R.id.levelslist);
		// Each row holds two levels, one per image view: row 0 has levels 1 and 2, and row 1 has
		// levels 3 and 4.
		View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
		assertTrue(first.findViewById(R.id.imageView1).hasOnClickListeners());
		for (View closed : new View[] { first.findViewById(R.id.imageView2), second.findViewById(R.id.imageView1),
				second.findViewById(R.id.imageView2) }) {
			// performClick returns false when no click listener is set, so none of the closed
			// levels may react to a tap.
			assertFalse(closed.performClick());
		}
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aWrongAnswerInALevelScoresNothing() throws Exception {
		LevelslistActivity levels = openLevels();
		ListView list = (ListView) levels.findViewById(R.id.levelslist);
		list.getAdapter().getView(0, null, list).findViewById(R.id.imageView1).performClick();
		Activity q = Host.startNext();
		assertTrue(q instanceof QuestionsActivity);
		// Row 1 is a wrong option for question 101; idling two seconds of looper time lets any
		// step the screen posted with a delay run before the results are read.
		tapRow((ListView) q.findViewById(R.id.listView1), 1);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Host.settle();
		// The key joins quiz 7, group 1 and question 101, the same fields the ranking test posts;
		// a wrong answer is stored as "0" and adds neither points nor credit.
		assertEquals("0", programs.answers.get(user.uid).get("7/1/101"));
		assertEquals(Integer.valueOf(0), programs.points.get("7").get(user.uid));
		assertEquals(0, user.credit);
	}

	@Test
	public void aWrongFreeAnswerEndsTheChallenge() throws Exception {
		Activity q = openFreeQuestion();
		tapRow((ListView) q.findViewById(R.id.listView1), 1);
		// No further screen starts; the outcome is shown only in a dialog.
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("挑战失败!"));
	}

	@Test
	public void freeQuestionsAreFetchedOnlyWhenTheServerHasNewer() throws Exception {
		openFreeLevels();
		assertEquals(1, Host.count(server, "getAllFreeQuestions"));
		StoneActivity stone = openStone();
		Host.tap(stone, "Jump Freedom Play");
		Host.settle();
		assertTrue(Host.startNext() instanceof com.tornevel.eagle.activity.interact.FreeLevelslistActivity);
		// With nothing newer on the server, reaching the free levels from the stone screen does
		// not download again, so the count stays at 1.
		assertEquals(1, Host.count(server, "getAllFreeQuestions"));

		programs.addFreeQuestion("599", "Which one barks?", "Dog", "Cow");
		Host.tap(stone, "Jump Freedom Play");
		// The added question makes the server newer, so this tap downloads again; the wait covers
		// that download finishing before the next screen starts.
		Host.waitUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(2, Host.count(server, "getAllFreeQuestions"));
		boolean found = false;
		for (FreeQuestionBean b : FreeQuestionDao.getInstance(app).loadRandomQuestions(50)) {
			found |= "599".equals(b.questionId);
		}
		assertTrue(found);
	}

	@Test
	public void rankingsFollowTheRecordedPoints() throws Exception {
		// Ann answers level 1 right and wins 15 in the finger game: 25 points this quiz.
		Host.post("submitOneGroupQuestions", "uid", user.uid, "quizId", "7", "groupType", "1", "qId", "101", "tOrF", "1", "t", "3",
				"fgCredit", "15", "fgNum", "2");

		StoneActivity stone = openStone();
		Host.tap(stone, "Jump Ranking");
		Activity ranking = Host.startNext();
		assertTrue(ranking instanceof RankingActivity);
		Host.settle();
		// The current-quiz line must show 25 points and second place; the rows are then compared
		// by the first index of each name.
		assertTrue(Host.texts(ranking).toString(), Host.texts(ranking).contains("你本期积分25分，排名2名"));
		List<String> shown = Host.rowTexts((ListView) ranking.findViewById(R.id.listview));
		assertTrue(shown.toString(), shown.indexOf("Lily") < shown.indexOf("Ann") && shown.indexOf("Ann") < shown.indexOf("Mia")
				&& shown.indexOf("Mia") < shown.indexOf("Tom"));
		((android.widget.TabHost) ranking.findViewById(android.R.id.tabhost)).setCurrentTabByTag("sumRanking");
		// The tab tagged sumRanking loads the total ranking, where the same 25 points come fourth.
		Host.settle();
		assertTrue(Host.texts(ranking).contains("你总积分25分，排名4名"));
	}
}
