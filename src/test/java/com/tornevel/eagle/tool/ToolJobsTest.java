/*
 * Drives each job of the tools tab end to end under Robolectric against a local BackendServer,
 * then checks what the job left in the server's Tools part, on the logged-in user and on screen.
 * setUp starts a server and logs in a user for every test, and tearDown stops it, so no credits,
 * orders or punches carry over from one test to the next. Screens are reached either by tapping
 * through the fourth home tab (Host.tap, then Host.startNext) or by building the activity
 * directly. Host.settle follows each step whose effect arrives in a server reply, so the
 * assertions after it see the handled reply.
 */
package com.tornevel.eagle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.Gallery;
import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.QRCodeActivity;
import com.tornevel.eagle.activity.TaskActivity;
import com.tornevel.eagle.activity.home.OrderDetailActivity;
import com.tornevel.eagle.activity.home.OrderListActivity;
import com.tornevel.eagle.activity.magicalmusic.MagicalDetailActivity;
import com.tornevel.eagle.activity.magicalmusic.MagicalMusicActivity;
import com.tornevel.eagle.activity.magicalmusic.OrderActivity;
import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.activity.tool.MyVideoListActivity;
import com.tornevel.eagle.activity.tool.PunchCardActivity;
import com.tornevel.eagle.activity.tool.PunchCardLeaderboardActivity;
import com.tornevel.eagle.activity.tool.ScanH5Activity;
import com.tornevel.eagle.activity.tool.VideoListActivity;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.MagicalGoodsBean;
import com.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.BackendServer;
import server.Store;
import server.Tools;

/** The tools tab's jobs, each started where the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class ToolJobsTest {

	/**
	 * Local server the app talks to during the test; its lastRequest and Host.count tell what the
	 * app sent.
	 */
	private BackendServer server;
	/**
	 * The tools part of the server's store. Tests read it to check results (finished tasks, plays,
	 * punches, uploads, orders) and write to it to set up state the app cannot reach by itself,
	 * such as a paid order or an owned video.
	 */
	private Tools tools;
	/**
	 * The logged-in user; user.credit is compared against the credits each job should award.
	 */
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		tools = server.store.part(Tools.class);
		// Logs in as Max, the name the punch-card leaderboard is later expected to list.
		user = Host.logIn(server, "701", "13800000701", "Max");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void scanAQrCodeForCredits() throws Exception {
		Host.tap(Host.openTab(R.id.four), "Scan");
		Activity qr = Host.startNext();
		assertTrue(qr instanceof QRCodeActivity);
		// Queues the code that the capture screen returns next, so no camera is needed. It must be
		// set before the tap that starts the capture screen.
		CaptureActivity.setNextScan("SHOW-0002");
		Host.tap(qr, "Scan");
		Activity capture = Host.startNext();
		// Robolectric does not pass results between activities by itself, so the capture screen's
		// result intent is handed back to the QR screen as its onActivityResult would receive it.
		Shadows.shadowOf(qr).receiveResult(new Intent(qr, CaptureActivity.class), Activity.RESULT_OK,
				Shadows.shadowOf(capture).getResultIntent());
		Host.settle();
		// One scan of SHOW-0002 adds 10 credits; the toast's total is also 10, because the user
		// starts this test with none.
		assertEquals(10, user.credit);
		assertEquals("恭喜你，本次获得了10积分，目前总10积分。", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Finds the task dialog by its fragment tag "dialog". If no fragment has that tag, the cast
	 * gives null and getView throws, which fails the test.
	 */
	private static View dialogView(FragmentActivity a) {
		return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
	}

	@Test
	public void doAHelperTaskAndDrawTheDaysStars() throws Exception {
		Host.tap(Host.openTab(R.id.four), "Tasks");
		Activity tasks = Host.startNext();
		assertTrue(tasks instanceof TaskActivity);
		ListView list = (ListView) tasks.findViewById(R.id.listview);
		// Row 1 is the helper task; tapping it opens the dialog fragment that dialogView looks up.
		list.performItemClick(null, 1, 1);
		Host.settle();
		View helper = dialogView((FragmentActivity) tasks);
		assertEquals("Put your toys back in their box", ((TextView) helper.findViewById(R.id.task_content)).getText().toString());
		helper.findViewById(R.id.done_btn).performClick();
		Host.settle();
		// Pressing done records task "1" as finished for this user and awards 2 credits.
		assertTrue(tools.finished(user.uid).contains("1"));
		assertEquals(2, user.credit);

		// A second TaskActivity built directly; its row 0 is the punch-card task, whose dialog
		// offers cards to draw.
		Activity again = Robolectric.buildActivity(TaskActivity.class).setup().get();
		((ListView) again.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		Host.settle();
		View punch = dialogView((FragmentActivity) again);
		punch.findViewById(R.id.card_btn_2).performClick();
		Host.settle();
		String msg = ((TextView) punch.findViewById(R.id.task_content)).getText().toString();
		assertTrue(msg, msg.startsWith("You drew "));

		// The other task list, as today's gift pack starts it.
		Activity happy = Robolectric.buildActivity(com.tornevel.eagle.activity.tool.TaskActivity.class).setup().get();
		// The fully qualified name is needed because the imported TaskActivity is a different
		// class, from the activity package.
		Host.settle();
		assertTrue(Host.rowTexts((ListView) happy.findViewById(R.id.listview)).contains("Little helper"));
	}

	@Test
	public void theHelperTaskStaysOnItsDialogWhenTheScreenIsRecreated() throws Exception {
		Host.tap(Host.openTab(R.id.four), "Tasks");
		// Host.start returns a controller rather than an activity, so the test can call recreate
		// on it as a configuration change would.
		ActivityController<Activity> tasks = Host.start(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		((ListView) tasks.get().findViewById(R.id.listview)).performItemClick(null, 1, 1);
		Host.settle();
		// recreate destroys the activity and builds a new one; dialogView is then called on
		// tasks.get(), the new instance, so the assertion checks that the helper dialog came back
		// with its text.
		tasks.recreate();
		Host.settle();
		View helper = dialogView((FragmentActivity) tasks.get());
		assertEquals("Put your toys back in their box", ((TextView) helper.findViewById(R.id.task_content)).getText().toString());
	}

	@Test
	public void buyShowTicketsThenSeeThePaidOrder() throws Exception {
		Host.tap(Host.openTab(R.id.four), "Jump Shop");
		Activity show = Host.startNext();
		assertTrue(show instanceof MagicalMusicActivity);
		Host.settle();
		assertTrue(Host.texts(show).contains("Magical music show"));
		Host.tap(show, "Details");
		assertTrue(Host.startNext() instanceof MagicalDetailActivity);
		// Tapping the text 4000000000 makes callLayout visible, and Cancel hides it again.
		Host.tap(show, "4000000000");
		assertEquals(View.VISIBLE, show.findViewById(R.id.callLayout).getVisibility());
		Host.tap(show, "Cancel");
		assertEquals(View.GONE, show.findViewById(R.id.callLayout).getVisibility());
		// Order Page starts OrderActivity with the show's goods and activity ID in its extras.
		Host.tap(show, "Go Order Page");
		Host.settle();
		Activity orderScreen = Host.startNext();
		assertTrue(orderScreen instanceof OrderActivity);
		Intent order = orderScreen.getIntent();
		ArrayList<MagicalGoodsBean> goods = order.getExtras().getParcelableArrayList("goods");
		// The order screen receives both goods of activity "70", and its list shows one row for
		// each.
		assertEquals(2, goods.size());
		assertEquals("70", order.getExtras().getString("activityID"));
		Host.settle();
		assertEquals(2, ((ListView) orderScreen.findViewById(R.id.goodsList)).getAdapter().getCount());

		// The payment service tells the server of the paid order; the orders screen lists it with its tickets.
		Map<String, Object> paid = tools.addOrder(user.uid, goods.get(1).getGoodsItemId(), 80.0, 2);
		Activity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
		Host.settle();
		ListView list = (ListView) orders.findViewById(R.id.listview);
		assertTrue(Host.rowTexts(list).contains("Magical music show Sunday 15:00"));
		// Row 1 of the orders list is clicked to open its ticket screen.
		list.getAdapter().getView(1, null, list).performClick();
		Activity tickets = Host.startNext();
		assertTrue(tickets instanceof OrderDetailActivity);
		Host.settle();
		// The ticket screen asks getTransTwoDim for the paid order's id.
		assertEquals(paid.get("id"), server.lastRequest("getTransTwoDim").get("id"));
		// one e-ticket a ticket bought, with its code
		List<String> shown = Host.rowTexts((ListView) tickets.findViewById(R.id.listview));
		// Ticket codes are "T", the order id, "-" and a number counted from 1; for order id 5 the
		// screen shows T5-1 and T5-2.
		assertTrue(shown.toString(), shown.contains("T" + paid.get("id") + "-1") && shown.contains("T" + paid.get("id") + "-2"));
	}

	@Test
	public void anUnpaidOrderIsNotListed() throws Exception {
		// The payment stand-in leaves every order unpaid: no notice reaches the server, so the orders screen the
		// payment dialog leads to has none.
		Activity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
		Host.settle();
		assertTrue(Host.texts(orders).contains("您暂时还没有订单，先逛逛吧"));
		// Nothing was added to the store, so the orders screen shows its empty-list text.
		assertTrue(tools.orders.isEmpty());
	}

	/** Taps the play button of the video row with this title. */
	private static void play(ListView list, String title) {
		// Finds the row by its title text rather than its position.
		Host.row(list, title).findViewById(R.id.imageView3).performClick();
	}

	@Test
	public void playFeaturedVideosAndSeeMine() throws Exception {
		Activity videos = Host.start(new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)).get();
		Host.settle();
		ListView list = (ListView) videos.findViewById(R.id.listView1);
		assertTrue(Host.rowTexts(list).containsAll(java.util.Arrays.asList("Counting song", "Alphabet dance")));
		play(list, "Alphabet dance");
		// Alphabet dance is a paid video, so tapping play opens a VipDialog instead of playing it.
		assertTrue(ShadowDialog.getLatestDialog() instanceof com.tornevel.eagle.dialog.VipDialog);
		play(list, "Counting song");
		Host.settle();
		// Counting song is free: its play count, kept under video id "81", becomes 1.
		assertEquals(Integer.valueOf(1), tools.plays.get("81"));
		assertTrue(!(ShadowDialog.getLatestDialog() instanceof com.tornevel.eagle.dialog.VipDialog));

		// Once ordered, the paid video is among the user's own.
		tools.ordered(user.uid).add("82");
		// The myvideo menu item opens the user's own video list, which lists only bought videos,
		// so the free Counting song is absent.
		Shadows.shadowOf(videos).clickMenuItem(R.id.myvideo);
		Activity mine = Host.startNext();
		assertTrue(mine instanceof MyVideoListActivity);
		Host.settle();
		List<String> rows = Host.rowTexts((ListView) mine.findViewById(R.id.listView1));
		assertTrue(rows.contains("Alphabet dance"));
		assertTrue(!rows.contains("Counting song"));
		Host.closeLeavingNoReceiver(mine, videos);
	}

	@Test
	public void punchACardThenSeeTheRanking() throws Exception {
		Activity punch = Robolectric.buildActivity(PunchCardActivity.class).setup().get();
		Host.settle();
		assertEquals("请点击翻开其中的一张卡片", ((TextView) punch.findViewById(R.id.topTv)).getText().toString());
		GridView cards = (GridView) punch.findViewById(R.id.cardGridView);
		// Cards are numbered from 1: tapping position 2 stores cardIndex 3.
		cards.getAdapter().getView(2, null, cards).performClick();
		Host.settle();
		Map<String, Object> today = tools.punches(user.uid).values().iterator().next();
		assertEquals(3, today.get("cardIndex"));
		// The user's credit equals the punch's baseStars, the whole award for this first punch.
		assertEquals(today.get("baseStars"), user.credit);

		punch.findViewById(R.id.moreBtn).performClick();
		Activity rank = Host.startNext();
		assertTrue(rank instanceof PunchCardLeaderboardActivity);
		Host.settle();
		// The leaderboard shows the user ranked 1, next to the name Max.
		assertTrue(Host.texts(rank).contains("1"));
		assertTrue(Host.rowTexts((ListView) rank.findViewById(R.id.listview)).contains("Max"));
	}

	@Test
	public void aSecondPunchTheSameDayIsRefused() throws Exception {
		Activity punch = Robolectric.buildActivity(PunchCardActivity.class).setup().get();
		Host.settle();
		GridView cards = (GridView) punch.findViewById(R.id.cardGridView);
		cards.getAdapter().getView(0, null, cards).performClick();
		Host.settle();
		int credit = user.credit;
		// Another device of the same user, which has no record of the day's punch.
		Prefs.putLong("punch_card_time", 0);
		Activity other = Robolectric.buildActivity(PunchCardActivity.class).setup().get();
		Host.settle();
		// The top text reports that today's punch is already done.
		assertEquals("今日已打卡", ((TextView) other.findViewById(R.id.topTv)).getText().toString());
		GridView again = (GridView) other.findViewById(R.id.cardGridView);
		again.getAdapter().getView(4, null, again).performClick();
		Host.settle();
		// A tap on the second screen adds no punch, sends no second dailyPunchSubmit and leaves
		// the credit as it was.
		assertEquals(1, tools.punches(user.uid).size());
		assertEquals(1, Host.count(server, "dailyPunchSubmit"));
		assertEquals(credit, user.credit);
	}

	@Test
	public void uploadAPhotoForAnH5Page() throws Exception {
		File picked = File.createTempFile("photo", ".jpg");
		// Writes a real 20×20 JPEG, so the upload screen has an image it can read.
		ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpg", picked);
		Gallery.path = picked.getPath();
		Robolectric.setupContentProvider(Gallery.class, "media");
		Activity page = Robolectric.buildActivity(UrlDetailActivity.class,
				new Intent().putExtra("url", server.baseUrl() + "h5/wall").putExtra("title", "Photo wall")).setup().get();
		// What the page's script calls to ask for a photo.
		((UrlDetailActivity) page).doCamera("m7");
		ShadowDialog.getLatestDialog().findViewById(R.id.photo_btn).performClick();
		// Takes the picker intent that the photo button started for a result, so the reply goes
		// back under the request code the page expects.
		Intent pick = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
		Shadows.shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/9")));
		Activity upload = Host.startNext();
		assertTrue(upload instanceof com.tornevel.eagle.activity.flight.UploadPhotoActivity);
		((EditText) upload.findViewById(R.id.publish_edit)).setText("Our kite");
		Shadows.shadowOf(upload).clickMenuItem(R.id.menu_submit);
		// Submitting finishes the upload screen, so the test waits for that before reading its
		// result code.
		Host.waitUntil(() -> upload.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(upload).getResultCode());
		Map<String, Object> stored = tools.uploads.get(0);
		// The id "m7" that the page's script passed to doCamera is stored with the upload,
		// together with the typed description.
		assertEquals("m7", stored.get("mstId"));
		assertEquals("Our kite", stored.get("desc"));
	}

	@Test
	public void aScannedPageHasTheBridgeOnlyWhenItIsTheServersOwn() throws Exception {
		Activity own = Robolectric.buildActivity(ScanH5Activity.class,
				new Intent().putExtra("url", server.baseUrl() + "h5/wall")).setup().get();
		// A page on the server's own base URL gets the "Android" JavaScript interface.
		assertNotNull(Shadows.shadowOf((WebView) own.findViewById(R.id.magicalDetailWebView)).getJavascriptInterface("Android"));
		Activity outside = Robolectric.buildActivity(ScanH5Activity.class,
				new Intent().putExtra("url", "https://example.org/h5/wall")).setup().get();
		// A page from any other host, here example.org, gets no interface at all.
		assertNull(Shadows.shadowOf((WebView) outside.findViewById(R.id.magicalDetailWebView)).getJavascriptInterface("Android"));
	}
}
