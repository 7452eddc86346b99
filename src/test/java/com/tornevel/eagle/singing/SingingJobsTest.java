package com.tornevel.eagle.singing;

import static com.tornevel.eagle.singing.SingingLevelsTest.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.media.MediaPlayer;
import android.app.LocalActivityManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.interact.RankingMusicActivity;
import com.tornevel.eagle.activity.interact.newsinging.InfoNews;
import com.tornevel.eagle.activity.interact.newsinging.InfoZan;
import com.tornevel.eagle.activity.interact.newsinging.LrcLine;
import com.tornevel.eagle.activity.interact.newsinging.MainActivity;
import com.tornevel.eagle.activity.interact.newsinging.MyAlarm;
import com.tornevel.eagle.activity.interact.newsinging.NewMusicRuning;
import com.tornevel.eagle.activity.interact.newsinging.NewMusicRuninglinshi;
import com.tornevel.eagle.activity.interact.newsinging.NewMusicRuningTopbar1;
import com.tornevel.eagle.activity.interact.newsinging.NewMusicRuningTopbar2;
import com.tornevel.eagle.activity.interact.newsinging.NewMusicRuningTopbar3;
import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.advert.NewMusic2Dao;
import com.tornevel.eagle.advert.NewMusicDao;
import com.tornevel.eagle.activity.interact.newsinging.NewMusicSumNamesActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewSingingMainActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewhudongQuestionsActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewleveActivity2;
import com.tornevel.eagle.activity.interact.newsinging.SelfInfoActivity1;
import com.tornevel.eagle.activity.interact.newsinging.TimeReceiver;
import com.tornevel.eagle.activity.interact.newsinging.VideoMainActivity;
import com.tornevel.eagle.dialog.VipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import server.BackendServer;
import server.Singing;
import server.Store;

/** The sing-along's other jobs, each started from the entry screen as InteractActivity opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class SingingJobsTest {

	BackendServer server;
	Singing singing;
	Store.User user;

	@Before
	public void setUp() throws Exception {
		// The device plays any sound it is given, for ten minutes.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		server = Host.startServer();
		singing = server.store.part(Singing.class);
		user = Host.logIn(server, "602", "", "Ben");
		user.provinceName = "北京";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Each test is a new process: no song list is left from an earlier one.
		ReflectionHelpers.<List<?>>getStaticField(InfoNews.class, "rows").clear();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(null);
		server.stop();
	}

	/** The screen that a tab of the entry screen opens, once its first replies have come. */
	static Activity openFromEntry(int tab) throws Exception {
		openEntry().findViewById(tab).performClick();
		Host.settle();
		Activity screen = Host.startNext();
		Host.settle();
		return screen;
	}

	/** The page of the first singer on the praise list, once its replies have come. */
	static Activity openFirstSinger(Activity zan) throws Exception {
		ListView singers = (ListView) zan.findViewById(R.id.listView1);
		singers.getAdapter().getView(0, null, singers).findViewById(R.id.imageViewqqq).performClick();
		Activity page = Host.startNext();
		Host.settle();
		return page;
	}

	@Test
	public void answerTheLiveQuestions() throws Exception {
		// The live quiz ends an hour from now; the countdowns show that whatever the device's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		NewSingingMainActivity main = openEntry();
		main.findViewById(R.id.singing_play_btn).performClick();
		Host.settle();
		Activity room = Host.startNext();
		assertTrue(room instanceof NewleveActivity2);
		Host.settle();
		assertTrue(Host.texts(room).toString(), Host.texts(room).toString().contains("00:59:5"));
		room.findViewById(R.id.kaishi).performClick();
		Activity live = Host.startNext();
		assertTrue(live instanceof NewhudongQuestionsActivity);
		Host.settle();
		assertTrue(((TextView) live.findViewById(R.id.backtime)).getText().toString().startsWith("00:59:5"));
		assertTrue(Host.texts(live).toString().contains("Who sang the opening song? (1)"));
		((ListView) live.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
		Host.settle();
		assertEquals("L0", server.lastRequest("submitInterativeAnswerForSingkids").get("questionId"));
		assertEquals(1, singing.credit(user.uid));
	}

	@Test
	public void theTvCompanionModeOpensItsScreen() throws Exception {
		singing.liveQuiz.put("mode", "2");
		NewSingingMainActivity main = openEntry();
		main.findViewById(R.id.singing_play_btn).performClick();
		Host.settle();
		Intent next = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals("com.obsario.module.h5.view.TingjianlaActivity", next.getComponent().getClassName());
		assertEquals(user.uid, next.getStringExtra("userID"));
	}

	@Test
	public void theLiveAlertShowsItsScreen() throws Exception {
		new TimeReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
		Activity alarm = Host.startNext();
		assertTrue(alarm instanceof MyAlarm);
		assertTrue(Host.texts(alarm).toString().contains("新声代直播互动开始了"));
	}

	@Test
	public void playASongPraiseItAndDownloadIt() throws Exception {
		MainActivity songs = (MainActivity) openFromEntry(R.id.tab2);
		Activity list = songs.getLocalActivityManager().getActivity("InfoNews");
		assertTrue(list instanceof InfoNews);
		assertTrue(Host.texts(list).toString().contains("Little Star"));
		assertTrue(Host.texts(list).toString().contains("Moon River"));
		// The list's play button sends the song to the page's receiver (its action is one of the code's blank
		// strings, so the test sends the action the page registers).
		Map<String, Object> song = singing.songs.get(0);
		NewMusciListItem2Bean row = ReflectionHelpers.<List<NewMusciListItem2Bean>>getStaticField(InfoNews.class, "rows").get(0);
		Intent pick = new Intent("音乐广播").putExtra("playPath", row.playPath).putExtra("songPath", row.songPath)
				.putExtra("id", row.id);
		songs.sendBroadcast(pick);
		Host.waitUntil(() -> MainActivity.player.mediaPlayer != null && MainActivity.player.mediaPlayer.isPlaying());
		assertEquals("1", song.get("watchedTimes"));
		songs.findViewById(R.id.bofangbtn).performClick();
		Activity running = Host.startNext();
		assertTrue(running instanceof NewMusicRuning);
		LocalActivityManager tabs = ReflectionHelpers.getField(running, "localActivityManager");
		Activity player = tabs.getActivity("newmusictab1");
		// The lyrics bar loads the song's lyrics from the server.
		Activity lyrics = tabs.getActivity("newmusictab2");
		Host.waitUntil(() -> ReflectionHelpers.<List<?>>getField(lyrics, "lyricLines").size() == 2);
		// A lyric file whose download breaks off is no lyric file.
		assertEquals(-1, ((NewMusicRuningTopbar2) lyrics).downloadLyric(Host.cutOffUrl(), Environment.getExternalStorageDirectory() + "/", "cut.lrc"));
		player.findViewById(R.id.imageView4).performClick();
		Host.settle();
		assertEquals("1", song.get("praiseTimes"));
		player.findViewById(R.id.imageView3).performClick();
		File saved = new File(Environment.getExternalStorageDirectory(), "song1.tmp");
		Host.waitUntil(() -> saved.length() > 0 && ((ProgressBar) player.findViewById(R.id.progressBar1)).getProgress() == saved.length()
				&& !player.findViewById(R.id.imageView3).isEnabled());
		assertEquals("1", song.get("downloadTimes"));
		assertTrue(java.util.Arrays.equals(Host.fetch(row.songPath), java.nio.file.Files.readAllBytes(saved.toPath())));
		Host.closeLeavingNoReceiver(running, songs);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aSingersPageTakesOneVote() throws Exception {
		Activity zan = openFromEntry(R.id.tab5);
		assertTrue(zan instanceof InfoZan);
		assertTrue(Host.texts(zan).toString().contains("Lily"));
		Activity page = openFirstSinger(zan);
		assertTrue(page instanceof SelfInfoActivity1);
		assertEquals("Lily", ((android.widget.TextView) page.findViewById(R.id.guanshutop)).getText().toString());
		page.findViewById(R.id.imageView2).performClick();
		Host.settle();
		assertEquals("1", singing.singers.get(0).get("praiseNum"));
		// A song of the singer plays on the local player, which opens its now-playing page.
		ListView songs = (ListView) page.findViewById(R.id.listView2);
		songs.getAdapter().getView(0, null, songs).findViewById(R.id.imageView2).performClick();
		// The player shows its page once the song has played a moment.
		Host.waitUntil(() -> {
			Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
			return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
		});
		Activity local = Host.startNext();
		assertTrue(local instanceof NewMusicRuninglinshi);
		// Its lyrics page shows the lyrics of the singer's song that plays.
		Activity lyrics = ReflectionHelpers.<LocalActivityManager>getField(local, "localActivityManager").getActivity("newmusictab5");
		Host.waitUntil(() -> !ReflectionHelpers.<List<?>>getField(lyrics, "lyricLines").isEmpty());
		assertEquals("Little Star", ReflectionHelpers.<List<LrcLine>>getField(lyrics, "lyricLines").get(0).getText());
		assertEquals(-1, ((NewMusicRuningTopbar3) lyrics).downloadLyric(Host.cutOffUrl(), Environment.getExternalStorageDirectory() + "/", "cut.lrc"));
		// Paused on the player's page, the song is let go once the pages close.
		local.findViewById(R.id.main_playing_button2).performClick();
		MediaPlayer song = SelfInfoActivity1.player.mediaPlayer;
		assertFalse(song.isPlaying());
		Host.closeLeavingNoReceiver(local, page, zan);
		assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(song).getState());
	}

	@Test
	public void aSongFromAnotherPageHasNothingToDownloadOnThePlayerPage() throws Exception {
		Activity songs = openFromEntry(R.id.tab2);
		// Rain Song is on the second phase's page, not the one shown, and (as in a new process) the player page
		// has no song of its own yet.
		ReflectionHelpers.setStaticField(NewMusicRuningTopbar1.class, "currentSong", null);
		Map<String, Object> rain = singing.songs.get(2);
		songs.sendBroadcast(new Intent("音乐广播").putExtra("playPath", (String) rain.get("playPath"))
				.putExtra("songPath", (String) rain.get("songPath")).putExtra("id", "3"));
		Host.waitUntil(() -> MainActivity.player.mediaPlayer != null && MainActivity.player.mediaPlayer.isPlaying());
		songs.findViewById(R.id.bofangbtn).performClick();
		Activity running = Host.startNext();
		Activity player = ReflectionHelpers.<LocalActivityManager>getField(running, "localActivityManager").getActivity("newmusictab1");
		player.findViewById(R.id.imageView3).performClick();
		Host.settle();
		assertEquals("0", rain.get("downloadTimes"));
		Host.closeLeavingNoReceiver(running, songs);
	}

	@Test
	public void aSingersSongsDownloadOneAfterAnotherAndAFailedOneLeavesNothingPending() throws Exception {
		Activity zan = openFromEntry(R.id.tab5);
		Activity page = openFirstSinger(zan);
		ListView songs = (ListView) page.findViewById(R.id.listView2);
		NewMusicDao done = NewMusicDao.getInstance(page);
		NewMusic2Dao pending = NewMusic2Dao.getInstance(page);
		Host.row(songs, "Little Star").findViewById(R.id.imageView1).performClick();
		Host.waitUntil(() -> done.loadMusicItems() != null && done.loadMusicItems().size() == 1);
		// Rain Song's file can't be had at first: its download fails and leaves no pending entry.
		Map<String, Object> rain = singing.songs.get(2);
		String path = (String) rain.get("songPath");
		rain.put("songPath", path + ".gone");
		Host.row(songs, "Rain Song").findViewById(R.id.imageView1).performClick();
		Host.waitUntil(() -> "下载失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(pending.loadMusicItems() == null || pending.loadMusicItems().isEmpty());
		// Once it can be had, the page's second finished download is kept like the first (its file name has a space).
		rain.put("songPath", path);
		Host.row(songs, "Rain Song").findViewById(R.id.imageView1).performClick();
		Host.waitUntil(() -> done.loadMusicItems().size() == 2);
		Host.closeLeavingNoReceiver(page, zan);
	}

	@Test
	public void theSongAndVideoScreensTakeATouchAndCloseBeforeTheirListComes() throws Exception {
		NewSingingMainActivity main = openEntry();
		main.findViewById(R.id.tab2).performClick();
		Host.settle();
		// No list comes, as the backend can't be reached now, and (as in a new process) no touch detector is left over.
		Host.pointAppAt("http://127.0.0.1:1/");
		ReflectionHelpers.setStaticField(MainActivity.class, "gestureDetector", null);
		ReflectionHelpers.setStaticField(VideoMainActivity.class, "gestureDetector", null);
		Activity songs = Host.startNext();
		main.findViewById(R.id.tab3).performClick();
		Activity videos = Host.startNext();
		Host.settle();
		songs.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		videos.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Host.closeLeavingNoReceiver(songs, videos);
	}

	@Test
	public void watchAVideoOfTheShow() throws Exception {
		NewSingingMainActivity main = openEntry();
		main.findViewById(R.id.tab3).performClick();
		Activity videos = Host.startNext();
		assertTrue(videos instanceof VideoMainActivity);
		Host.settle();
		Activity list = ((ActivityGroup) videos).getLocalActivityManager().getCurrentActivity();
		assertTrue(Host.texts(list).toString().contains("Opening night"));
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.imageView3).performClick();
		Host.settle();
		assertEquals("1", singing.videos.get(0).get("watchedTimes"));
		// A paid video asks for a membership, which stays unpaid.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.imageView3).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
		Host.settle();
		assertEquals("0", singing.videos.get(1).get("watchedTimes"));
		Host.closeLeavingNoReceiver(videos);
	}

	@Test
	public void theRankingsListWhatWasEarned() throws Exception {
		// Ben earned 20 today; Leo 9 last week and 4 today; Mia 12 last week.
		Map<String, Object> earned = new java.util.HashMap<String, Object>();
		earned.put("uid", user.uid);
		earned.put("nickName", "Ben");
		earned.put("headIcon", "");
		earned.put("provinceName", "北京");
		earned.put("credit", 20);
		earned.put("time", System.currentTimeMillis());
		singing.records.add(earned);
		NewSingingMainActivity main = openEntry();
		assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.singing_ranking_tv)).getText().toString());
		main.findViewById(R.id.singing_ranking_tv).performClick();
		Activity ranking = Host.startNext();
		assertTrue(ranking instanceof RankingMusicActivity);
		Host.settle();
		assertTrue(Host.texts(ranking).toString(), Host.texts(ranking).toString().contains("Ben"));
		assertTrue(Host.texts(ranking).toString().contains("Leo"));
		Activity names = Robolectric.buildActivity(NewMusicSumNamesActivity.class, new Intent()).setup().get();
		Host.settle();
		assertTrue(Host.texts(names).toString(), Host.texts(names).toString().contains("Mia"));
	}
}
