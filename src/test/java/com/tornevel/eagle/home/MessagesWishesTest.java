/*
 * Tests the My home tab's messages page and wish shop against the store's Home part, seeded
 * directly in each test. The messages test puts one flower message and one mention into the store.
 * It checks that both show, each counted on its tab, and that they are flagged watched once the
 * page is destroyed. The wish tests exchange a wish for the child's red flowers. This works when
 * the wish costs no more than the child's 3, and leaves the store unchanged otherwise. Adding a
 * wish goes through the gallery pick and crop results that HomeBase hands back.
 */
package com.tornevel.eagle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.home.MessageActivity;
import com.tornevel.eagle.activity.home.WishAddActivity;
import com.tornevel.eagle.activity.home.WishShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** My home's messages and its wish box with the child's red flowers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class MessagesWishesTest extends HomeBase {

	private Map<String, Object> wish(String title, String flowers) {
		// The wish id is the lower-cased title, so Kite is stored as kite. The flower cost is kept
		// as a string and the picture is empty.
		Map<String, Object> w = map("wishId", title.toLowerCase(), "title", title, "needSpendFlower", flowers, "pic", "");
		// computeIfAbsent creates the user's list for the first wish.
		home.wishes.computeIfAbsent(user.uid, k -> new java.util.ArrayList<Map<String, Object>>()).add(w);
		return w;
	}

	@Test
	public void messagesShowFlowersAndMentionsAndAreMarkedWatched() throws Exception {
		// One minute in the past, so both messages carry a time from before the page opens.
		long sent = System.currentTimeMillis() - 60000;
		Map<String, Object> flower = map("msg", "a red flower for your picture", "picId", "9", "rowId", "1", "nickName", "Bob",
				"flowerNum", 1, "pic", "", "headIcon", "", "sendFlowerTime", sent, "sendTime", sent, "watched", false);
		Map<String, Object> mention = map("msg", "@Ann nice drawing", "nickName", "Cleo", "headIcon", "", "createDate", sent,
				"isWatched", false);
		home.systemMessages.computeIfAbsent(user.uid, k -> new java.util.ArrayList<Map<String, Object>>()).add(flower);
		home.atMessages.computeIfAbsent(user.uid, k -> new java.util.ArrayList<Map<String, Object>>()).add(mention);

		Activity myHome = Host.openTab(R.id.fifth);
		Host.tap(myHome, "Jump Message");
		// Host.start is given the intent the tap started and returns the controller, so the test
		// can later drive the page through pause, stop and destroy.
		org.robolectric.android.controller.ActivityController<Activity> controller = Host.start(nextIntent());
		Activity messages = controller.get();
		assertTrue(messages instanceof MessageActivity);
		Host.waitUntil(() -> Host.texts(messages).contains("Bob"));
		// The system tab counts one message; after switching, the mention tab counts one too.
		Host.waitUntil(() -> Host.text(messages, R.id.sysTv).equals("系统(1)"));
		messages.findViewById(R.id.myTv).performClick();
		Host.waitUntil(() -> Host.texts(messages).contains("@Ann nice drawing"));
		assertEquals("@我(1)", Host.text(messages, R.id.myTv));

		// The watched flags are expected only after the page is destroyed; the wait then checks
		// them on the stored maps.
		controller.pause().stop().destroy();
		Host.waitUntil(() -> Boolean.TRUE.equals(flower.get("watched")) && Boolean.TRUE.equals(mention.get("isWatched")));
	}

	@Test
	public void aWishIsAddedWithItsPictureAndExchangedForTheChildsFlowers() throws Exception {
		wish("Kite", "2");
		Activity myHome = Host.openTab(R.id.fifth);
		Host.waitUntil(() -> "Ann".equals(Host.text(myHome, R.id.idname)));
		Host.tap(myHome, "Jump Wish Shop");
		Activity shop = Host.next();
		assertTrue(shop instanceof WishShopActivity);
		Host.waitUntil(() -> Host.texts(shop).contains("Kite"));

		// item1 in the shop's menu opens the add page.
		menu(shop, R.id.item1);
		Activity add = Host.next();
		assertTrue(add instanceof WishAddActivity);
		File f = picture();
		add.findViewById(R.id.picImg).performClick();
		// The photo button must start an ACTION_PICK. Its result, carrying the picture file, leads
		// to a crop request, which is answered with the same file.
		ShadowDialog.getLatestDialog().findViewById(R.id.photo_btn).performClick();
		assertEquals(Intent.ACTION_PICK, nextIntent().getAction());
		// Each result is sent with the request code the add page is expected to use for that step.
		result(add, 33250, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		assertEquals("com.android.camera.action.CROP", nextIntent().getAction());
		result(add, 2555, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		Host.type(add, R.id.wishNameTv, "Bike");
		Host.type(add, R.id.wishRedNumTv, "30");
		// item1 on the add page submits. Once the page finishes, the new wish is expected first in
		// the stored list, titled Bike and with a picture set.
		menu(add, R.id.item1);
		Host.waitUntil(add::isFinishing);
		Map<String, Object> bike = home.wishes.get(user.uid).get(0);
		assertEquals("Bike", bike.get("title"));
		assertFalse(((String) bike.get("pic")).isEmpty());

		// the kite costs 2 of the child's 3 flowers
		Host.waitUntil(() -> Host.texts(shop).contains("Bike"));
		// Exchange in Kite's row must bring the success toast, lower the child's flowers from 3 to
		// 1, and send wishId kite with childId 701.
		tapInRow(shop, "Kite", "Exchange");
		Host.waitUntil(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, child.get("flowers"));
		assertEquals("kite", server.lastRequest("exchangeMyFlower").get("wishId"));
		assertEquals("701", server.lastRequest("exchangeMyFlower").get("childId"));
	}

	@Test
	public void aWishCostingMoreFlowersThanTheChildHasIsRefused() throws Exception {
		Map<String, Object> bike = wish("Bike", "30");
		Activity myHome = Host.openTab(R.id.fifth);
		Host.waitUntil(() -> "Ann".equals(Host.text(myHome, R.id.idname)));
		Host.tap(myHome, "Jump Wish Shop");
		Activity shop = Host.next();
		Host.waitUntil(() -> Host.texts(shop).contains("Bike"));
		// Only one wish exists, so tapping the first Exchange text hits Bike.
		Host.tap(shop, "Exchange");
		// Waiting for the request and then settling lets the refusal toast arrive before the
		// asserts run.
		Host.waitUntil(() -> server.lastRequest("exchangeMyFlower") != null);
		Host.settle();
		// 30 flowers against the child's 3: nothing changes in the store, the wish stays listed,
		// and the toast gives the reason.
		assertEquals(3, child.get("flowers"));
		assertEquals(null, bike.get("exchangeDate"));
		assertTrue(Host.texts(shop).contains("Bike"));
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("not enough red flowers"));
	}
}
