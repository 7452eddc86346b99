package com.tornevel.eagle.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.FirstPageActivity;
import com.tornevel.eagle.activity.auction.AuctionDetailActivity;
import com.tornevel.eagle.activity.auction.AuctionMainActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import server.BackendServer;
import server.Discover;
import server.Store;

/** The daily auction from the home page's feature grid: today's goods, the detail and a bid paid in stars. */
@RunWith(RobolectricTestRunner.class)
// a tall phone, so the home page shows its whole list without scrolling
@Config(shadows = SandboxShadow.class, qualifiers = "w360dp-h1400dp")
public class AuctionTest {

	private BackendServer server;
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		user = Ui.signIn(server, "77", 100);
		// A delivery name, address and phone are stored before any screen opens, so the flow does
		// not depend on entering them.
		Prefs.putString("addressInfo_name", "Ann");
		Prefs.putString("addressInfo_address", "1 River Road");
		Prefs.putString("addressInfo_phone", "13800000001");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens today's drawing kit (starting price 30, steps 5, 10 and 20) and taps "+5". */
	private AuctionDetailActivity bidFive() throws Exception {
		FirstPageActivity home = Ui.openHome();
		Host.tap(home, "Auction");
		AuctionMainActivity auctions = (AuctionMainActivity) Host.startNext();
		Host.settle();
		List<String> texts = Host.texts(auctions);
		// The visible texts are the failure message, so a missing item shows what the screen held.
		assertTrue(texts.toString(), texts.contains("Drawing kit"));
		Host.tap(auctions, "Drawing kit");
		AuctionDetailActivity detail = (AuctionDetailActivity) Host.startNext();
		Host.settle();
		texts = Host.texts(detail);
		assertTrue(texts.toString(), texts.contains("+5") && texts.contains("+20") && texts.contains("30 stars"));
		Host.tap(detail, "Add1");
		Host.settle();
		return detail;
	}

	/**
	 * Reads whichever AlertDialog opened last, so it must be called right after the step that
	 * opens the dialog.
	 */
	private static String message() {
		return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void aConfirmedBidIsStoredAndListed() throws Exception {
		AuctionDetailActivity detail = bidFive();
		// 30 starting price plus the 5 step gives the 35 in the question.
		assertEquals("Bid 35 stars?", message());
		// In this dialog the negative button is the one that places the bid.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.settle();
		assertEquals("Auction bid success", message());
		List<Map<String, Object>> bids = server.store.part(Discover.class).bids.get("102");
		assertEquals(1, bids.size());
		assertEquals("77", bids.get(0).get("uid"));
		assertEquals(35, bids.get(0).get("star"));
		List<String> texts = Host.texts(detail);
		assertTrue(texts.toString(), texts.contains("Bid 35"));
	}

	@Test
	public void aBidAboveTheUsersStarsIsRefused() throws Exception {
		user.credit = 35;
		AuctionDetailActivity first = bidFive();
		// With a balance of exactly 35 the app already refuses the 35-star bid and sends no
		// bidGoods request.
		assertEquals("Auction need more stars", message());
		assertNull(server.lastRequest("everyAuction/bidGoods"));

		// stars spent elsewhere after the confirmation opened: the server refuses the bid
		user.credit = 100;
		// A fresh detail screen for the same goods, rebuilt from the first one's intent instead of
		// going back through the home page.
		AuctionDetailActivity detail = Robolectric.buildActivity(AuctionDetailActivity.class, first.getIntent()).setup().get();
		Host.settle();
		Host.tap(detail, "Add1");
		Host.settle();
		assertEquals("Bid 35 stars?", message());
		// The balance drops after the app's own check has passed, so only the server's check can
		// refuse the bid.
		user.credit = 20;
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.settle();
		assertEquals("not enough stars for this bid", message());
		assertTrue(server.store.part(Discover.class).bids.get("102").isEmpty());
		// A refused bid keeps the detail screen open.
		assertTrue(!detail.isFinishing());
	}
}
