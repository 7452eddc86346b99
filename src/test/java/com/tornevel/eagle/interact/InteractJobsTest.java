/*
 * Runs each programme flow of the interact tab from the screen the app enters it by, using
 * InteractBase's openers and the shared programs part to check what the server recorded. Some
 * tests reshape the server's data first, by reflection or by putting into its maps, and this must
 * happen before the open call that loads it. A following screen is either started with
 * Host.startNext or only inspected as a queued intent.
 */
package com.tornevel.eagle.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.interact.EveryQuestionsActivity;
import com.tornevel.eagle.activity.interact.FreeNextQuestionsActivity;
import com.tornevel.eagle.activity.interact.FreeQuestionsActivity;
import com.tornevel.eagle.activity.interact.H5InteractActivity;
import com.tornevel.eagle.activity.interact.NearActivity;
import com.tornevel.eagle.activity.interact.RankingActivity;
import com.tornevel.eagle.activity.interact.RewardActivity;
import com.tornevel.eagle.activity.interact.RushedForwardActivity;
import com.tornevel.eagle.activity.interact.RushedForwardRankingActivity;
import com.tornevel.eagle.activity.interact.VideoListActivity;
import com.tornevel.eagle.activity.interact.VideoPlayActivity;
import com.tornevel.eagle.advert.InteractNavigator;
import com.tornevel.eagle.model.InteractBean;
import com.tornevel.eagle.service.MobileLocatorService;
import com.tornevel.eagle.activity.interact.InteractActivity;
import com.tornevel.eagle.activity.interact.LevelslistActivity;
import com.tornevel.eagle.activity.interact.MyService;
import com.tornevel.eagle.activity.interact.QuestionsActivity;
import com.tornevel.eagle.activity.interact.StoneActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewSingingMainActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.net.HttpURLConnection;
import java.net.URL;

import server.Programs;

/** The TV programme jobs of the interact tab, each started where the app starts it, against the backend stand-in. */
public class InteractJobsTest extends InteractBase {

	@Test
	public void programmeListOpensEachProgrammeByType() throws Exception {
		Activity tab = Host.openTab(R.id.two);
		assertTrue(tab instanceof InteractActivity);
		assertTrue(Host.texts(tab).containsAll(Arrays.asList("Stone quiz", "Everyday questions", "Sing along")));
		// Opening the tab must start MyService.
		assertNotNull(Host.startedService(MyService.class));
		// The server's time is kept as the week's reference for the free quiz's rooms.
		assertTrue(Prefs.getString2("bijiaoshijian").length() > 0);

		ListView list = (ListView) tab.findViewById(R.id.interact_listview);
		Class<?>[] opens = { StoneActivity.class, EveryQuestionsActivity.class, NewSingingMainActivity.class };
		// Rows 0 to 2 must start these classes in this order; getNextStartedActivity removes each
		// intent, so the next round sees only its own start.
		for (int i = 0; i < opens.length; i++) {
			tapRow(list, i);
			Intent next = Shadows.shadowOf(app).getNextStartedActivity();
			assertEquals(opens[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void levelQuizAnswersALevelAndSubmitsIt() throws Exception {
		LevelslistActivity levels = openLevels();
		assertTrue(Host.texts(levels).containsAll(Arrays.asList("Level 1")));
		// startTime was reset to 0 in setUp, so a positive value shows that reaching the level
		// list started the timer.
		assertTrue(MyService.startTime > 0);

		ListView list = (ListView) levels.findViewById(R.id.levelslist);
		list.getAdapter().getView(0, null, list).findViewById(R.id.imageView1).performClick();
		Activity q = Host.startNext();
		assertTrue(q instanceof QuestionsActivity);
		assertTrue(Host.texts(q).contains("Which animal says moo?"));

		tapRow((ListView) q.findViewById(R.id.listView1), 0);
		// The main looper is moved on two seconds so whatever the screen posts with a delay after
		// an answer runs before the server state is read.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		Host.settle();
		// Answers are keyed by user and then by a slash-joined id, and option 0 is stored as "1".
		// One right answer earns POINTS_PER_RIGHT under programme "7" and one credit.
		assertEquals("1", programs.answers.get(user.uid).get("7/1/101"));
		assertEquals(Integer.valueOf(Programs.POINTS_PER_RIGHT), programs.points.get("7").get(user.uid));
		assertEquals(1, user.credit);
	}

	@Test
	public void freeQuizSyncsTheQuestionsAndMovesOnAfterARightAnswer() throws Exception {
		Activity q = openFreeQuestion();
		// The first question reads 1/10; after a right answer the second reads 2/10, and answering
		// it queues FreeQuestionsActivity again with id 2.
		assertTrue(Host.texts(q).contains("1/10"));
		ListView options = (ListView) q.findViewById(R.id.listView1);
		assertEquals(2, options.getAdapter().getCount());
		tapRow(options, 0);
		Activity second = Host.startNext();
		assertTrue(second instanceof FreeNextQuestionsActivity);
		assertTrue(Host.texts(second).contains("2/10"));
		tapRow((ListView) second.findViewById(R.id.listView1), 0);
		Intent third = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(FreeQuestionsActivity.class.getName(), third.getComponent().getClassName());
		assertEquals(2, third.getIntExtra("id", 0));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void freeIdiomQuizTakesTheRightCharactersOnlyInTheRightOrder() throws Exception {
		// The server's free questions are cut to one idiom question before the screen opens, since
		// openFreeQuestion syncs them when it opens.
		List<Map<String, Object>> free = ReflectionHelpers.getField(programs, "freeQuestions");
		free.subList(1, free.size()).clear();
		free.get(0).put("questionType", "4");
		free.get(0).put("answerContent", "画蛇添足");
		((List<Map<String, Object>>) free.get(0).get("chooseOptions")).get(0).put("questionOption", "足 添 蛇 画");
		// The option lists the four characters in reverse, so tile 3 holds the answer's first
		// character and tile 0 its last: tapping 3, 2, 1, 0 spells the answer, and 3, 1, 2, 0 does
		// not.
		Activity q = openFreeQuestion();
		GridView tiles = (GridView) q.findViewById(R.id.xuanxiang);
		for (int tile : new int[] { 3, 1, 2, 0 }) {
			tapRow(tiles, tile);
		}
		// A wrong order shows a failure dialog and starts no screen.
		assertTrue(Host.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("挑战失败！"));
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());

		// The failed screen is not reused; a fresh question is opened for the right order.
		tiles = (GridView) openFreeQuestion().findViewById(R.id.xuanxiang);
		for (int tile : new int[] { 3, 2, 1, 0 }) {
			tapRow(tiles, tile);
		}
		assertEquals(FreeNextQuestionsActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rankingsShowThePlayersInOrderAndTheRewardPageLoads() throws Exception {
		StoneActivity stone = openStone();
		Host.tap(stone, "Jump Ranking");
		Activity ranking = Host.startNext();
		assertTrue(ranking instanceof RankingActivity);
		Host.settle();
		assertTrue(Host.texts(ranking).contains("你未参加本次活动！"));
		List<String> shown = Host.rowTexts((ListView) ranking.findViewById(R.id.listview));
		// Order is checked by row position: the first tab ranks one way and sumRanking another,
		// while freeRanking lists only players who took the free challenge.
		assertTrue(shown.toString(), shown.indexOf("Lily") < shown.indexOf("Mia") && shown.indexOf("Mia") < shown.indexOf("Tom"));
		((android.widget.TabHost) ranking.findViewById(android.R.id.tabhost)).setCurrentTabByTag("sumRanking");
		Host.settle();
		shown = Host.rowTexts((ListView) ranking.findViewById(R.id.listview));
		assertTrue(shown.toString(), shown.indexOf("Tom") < shown.indexOf("Lily") && shown.indexOf("Lily") < shown.indexOf("Mia"));

		((android.widget.TabHost) ranking.findViewById(android.R.id.tabhost)).setCurrentTabByTag("freeRanking");
		Host.settle();
		assertTrue(Host.texts(ranking).contains("你未参加挑战！"));
		shown = Host.rowTexts((ListView) ranking.findViewById(R.id.listview));
		assertTrue(shown.toString(), shown.contains("Tom") && !shown.contains("Lily"));

		// The reward tap is made on the hub, which is still alive, and the page must load the
		// server's h5/award URL exactly, with no query.
		Host.tap(stone, "Jump Reward");
		Activity reward = Host.startNext();
		assertTrue(reward instanceof RewardActivity);
		Host.settle();
		WebView web = (WebView) reward.findViewById(R.id.reward_web);
		assertEquals(server.baseUrl() + "h5/award", Shadows.shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void videosListThenPlayAndCountTheWatch() throws Exception {
		StoneActivity stone = openStone();
		Host.tap(stone, "Jump Vido List");
		Activity list = Host.startNext();
		assertTrue(list instanceof VideoListActivity);
		Host.settle();
		assertTrue(Host.texts(list).containsAll(Arrays.asList("Episode 1: the stone room", "Episode 3: the cliff")));

		// Host.find returns the view holding the title; the loop climbs to the direct child of the
		// ListView, the row, and clicks that.
		View row = Host.find(list.getWindow().getDecorView(), "Episode 3: the cliff");
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		row.performClick();
		Activity play = Host.startNext();
		assertTrue(play instanceof VideoPlayActivity);
		Host.settle();
		// Opening the player counts one watch for video 703 and loads its mp4 file straight into
		// the WebView.
		assertEquals(Integer.valueOf(1), programs.watchCounts.get("703"));
		WebView web = (WebView) play.findViewById(R.id.video_web);
		assertEquals(server.baseUrl() + "files/vod703.mp4", Shadows.shadowOf(web).getLastLoadedUrl());
		Host.tap(play, "Back");
		assertTrue(play.isFinishing());
	}

	@Test
	public void nearbyPlayersAreListedNearestFirst() throws Exception {
		// Location is switched on in Prefs and a GPS fix is simulated before the near screen
		// opens.
		Prefs.putBoolean("isLocation", true);
		LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(116.40);
		here.setLatitude(39.91);
		here.setTime(System.currentTimeMillis());
		Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Shadows.shadowOf(lm).simulateLocation(here);

		StoneActivity stone = openStone();
		Host.tap(stone, "Jump Near List");
		Activity near = Host.startNext();
		assertTrue(near instanceof NearActivity);
		Intent locator = Host.startedService(MobileLocatorService.class);
		assertNotNull(locator);
		// The screen only requests the locator service; the test builds and runs it itself so the
		// fix is reported.
		Robolectric.buildService(MobileLocatorService.class, locator).create().startCommand(0, 1);
		Host.settle();
		List<String> shown = Host.rowTexts((ListView) near.findViewById(R.id.listview));
		assertTrue(shown.toString(), shown.indexOf("Lily") >= 0 && shown.indexOf("Lily") < shown.indexOf("Mia") && shown.indexOf("Mia") < shown.indexOf("Tom"));
		// The server's position array holds the longitude at index 0.
		assertEquals(116.40, programs.positions.get(user.uid)[0], 0.001);
	}

	@Test
	public void dailyQuestionRecordsTheAnswer() throws Exception {
		// Today's question is read from the server before opening, so its answer key can choose
		// the row.
		Map<String, Object> today = programs.today();
		Activity every = Robolectric.buildActivity(EveryQuestionsActivity.class,
				new Intent(app, EveryQuestionsActivity.class)).setup().get();
		Host.settle();
		assertTrue(Host.texts(every).contains(today.get("question")));
		ListView options = (ListView) every.findViewById(R.id.listView1);
		// The row comes from the key: "A" maps to row 0 and anything else to row 1, so the answer
		// given is always the right one.
		tapRow(options, "A".equals(today.get("answerKey")) ? 0 : 1);
		Host.settle();
		assertEquals("true", programs.dailyAnswers.get(user.uid).get(today.get("questionId")));
		assertEquals(1, user.credit);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void h5InteractionAndTheH5GameWithItsRanking() throws Exception {
		Activity host = openStone();
		InteractBean h5 = new InteractBean();
		h5.programId = "9";
		h5.programType = "6";
		h5.programTitle = "Vote for the show";
		h5.html5Url = server.baseUrl() + "h5/vote";
		h5.isShowNavBar = true;
		// Programme type "6" with an html5Url must open H5InteractActivity with the user's uid
		// added to the URL; type "3" below opens RushedForwardActivity.
		InteractNavigator.launchInteract(host, h5);
		Activity page = Host.startNext();
		assertTrue(page instanceof H5InteractActivity);
		String loaded = Shadows.shadowOf((WebView) page.findViewById(R.id.magicalDetailWebView)).getLastLoadedUrl();
		assertTrue(loaded, loaded.startsWith(h5.html5Url) && loaded.contains("uid=" + user.uid));

		InteractBean game = new InteractBean();
		game.programType = "3";
		InteractNavigator.launchInteract(host, game);
		Activity rush = Host.startNext();
		assertTrue(rush instanceof RushedForwardActivity);
		Host.settle();
		String url = Shadows.shadowOf((WebView) rush.findViewById(R.id.webView)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(server.baseUrl() + "h5/rush"));
		// The session key and callback are taken from the query of the game URL the server built.
		String key = Uri.parse(url).getQueryParameter("sessionkey");
		// The game page reports the player's score to the callback it was given.
		String callback = Uri.parse(url).getQueryParameter("callback");
		// The score is reported as the page would, by a GET to the decoded callback with the
		// session key, and the server must answer 200.
		HttpURLConnection report = (HttpURLConnection) new URL(Uri.decode(callback) + "?sessionkey=" + key + "&score=2000").openConnection();
		assertEquals(200, report.getResponseCode());

		// The first menu item opens the ranking, where the reported 2000 puts this user first,
		// above the other players.
		Shadows.shadowOf(rush).clickMenuItem(R.id.item1);
		Activity rank = Host.startNext();
		assertTrue(rank instanceof RushedForwardRankingActivity);
		Host.settle();
		assertTrue(Host.texts(rank).contains("我的排名：1"));
		List<String> shown = Host.rowTexts((ListView) rank.findViewById(R.id.listview));
		assertTrue(shown.toString(), shown.indexOf("Ann") < shown.indexOf("Mia") && shown.indexOf("Mia") < shown.indexOf("Lily"));
	}
}
