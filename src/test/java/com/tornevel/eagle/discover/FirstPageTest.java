package com.tornevel.eagle.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.FirstPageActivity;
import com.tornevel.eagle.activity.auction.AuctionMainActivity;
import com.tornevel.eagle.activity.event.ApplyActivity;
import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.activity.todaygifts.TodayGiftsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;
import server.Discover;

/** The newer home page, started as a host starts an activity (nothing in this version opens it). */
@RunWith(RobolectricTestRunner.class)
// a tall phone, so the home page shows its whole list without scrolling
@Config(shadows = SandboxShadow.class, qualifiers = "w360dp-h1400dp")
public class FirstPageTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		Ui.signIn(server, "77", 0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static Intent next() {
		// Takes the next recorded started intent, or null when nothing has been started since the
		// last call.
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void adsAndFeaturesComeFromTheServerAndOpenTheirScreens() throws Exception {
		FirstPageActivity home = Ui.openHome();
		// The ads request carries the signed-in uid.
		assertEquals("77", server.lastRequest("getAdvertiseInfoV22").get("uid"));
		List<String> texts = Host.texts(home);
		assertTrue(texts.toString(), texts.contains("Spring sign-up") && texts.contains("Auction"));

		// the partner network's ad reports its display, then its click, and opens the partner's page
		Host.waitUntil(() -> server.lastRequest("countAdvClick") != null);
		assertEquals("0", server.lastRequest("countAdvClick").get("action"));
		// The ad's title text is found first; its parent is the ad view that holds the clickable
		// image.
		View partnerAd = (View) Host.find(home.getWindow().getDecorView(), "Partner's picture books").getParent();
		partnerAd.findViewById(R.id.just_use_for_widget_view3pagers_Img).performClick();
		Intent page = next();
		assertEquals(UrlDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.baseUrl() + "h5/partnerBooks", page.getStringExtra("url"));
		// The click report is sent after the page opens, so settle comes before the last
		// countAdvClick is read.
		Host.settle();
		assertEquals("1", server.lastRequest("countAdvClick").get("action"));

		Host.tap(home, "Spring sign-up");
		Intent ad = next();
		assertEquals(ApplyActivity.class.getName(), ad.getComponent().getClassName());
		// The ad opens the sign-up screen with the activity id taken from the server's data.
		assertEquals("41", ad.getStringExtra("activityId"));
		Host.tap(home, "Today's gifts");
		assertEquals(TodayGiftsActivity.class.getName(), next().getComponent().getClassName());
		Host.tap(home, "Auction");
		assertEquals(AuctionMainActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void aFeatureTypeTheGridDoesNotKnowOpensNothing() throws Exception {
		// A copy of the first entry, so the original grid entry keeps its type and title.
		Map<String, Object> newer = new LinkedHashMap<String, Object>(server.store.part(Discover.class).btns.get(0));
		newer.put("btnType", "12");
		newer.put("btnTitle", "Coming soon");
		server.store.part(Discover.class).btns.add(newer);
		FirstPageActivity home = Ui.openHome();
		Host.tap(home, "Coming soon");
		assertNull(next());
		assertFalse(home.isFinishing());
	}
}
