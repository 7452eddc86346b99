/*
 * Covers the delivery address form, the star shop with its exchange and lucky-draw flows, and web
 * pages that carry the user and expose a JavaScript bridge. confirmScreen walks from a goods row
 * through the detail screen to the confirm screen. giveAddress fills the address that the confirm
 * screen needs before it will exchange. Outcomes are checked on the user's credit, on
 * home.exchanges and home.addresses keyed by uid, on Prefs and on the latest toast.
 */
package com.tornevel.eagle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.home.AddressActivity;
import com.tornevel.eagle.activity.home.shop.GoodsCollectionActivity;
import com.tornevel.eagle.activity.home.shop.GoodsConfirmActivity;
import com.tornevel.eagle.activity.home.shop.MyExchangeActivity;
import com.tornevel.eagle.activity.home.shop.MyExchangeDetailActivity;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;
import com.tornevel.eagle.activity.home.shop.StarShopDetailActivity;
import com.tornevel.eagle.activity.other.SnsUrlDetailActivity;
import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.jsbridge.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The delivery address, the star shop with its exchanges, and the H5 pages of activity.other. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class ShopTest extends HomeBase {

	/** The star shop, as the kindergarten page opens it, after Me has loaded the user's stars. */
	private Activity openShop() throws Exception {
		// The tab is opened only for its side effect; its activity is discarded.
		Host.openTab(R.id.fifth);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarShopActivity.class).putExtra("showBackBtn", true)
				.putExtra("tag", "k1");
		// setup() takes the shop through create, start and resume, so loading begins at once, and
		// the wait below holds until a known goods title shows.
		Activity shop = Robolectric.buildActivity(StarShopActivity.class, intent).setup().get();
		Host.waitUntil(() -> Host.texts(shop).contains("Story book"));
		return shop;
	}

	private Activity confirmScreen(Activity shop, String goods) throws Exception {
		// scrolled to, as a user would
		android.widget.ListView list = shop.findViewById(R.id.listview1);
		// Every row holding a Goods whose title matches is selected, so the last match wins and
		// rows of other types are skipped; selecting brings the row into view so its text can be
		// found and tapped.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof com.tornevel.eagle.model.Goods && goods.equals(((com.tornevel.eagle.model.Goods) item).title)) {
				list.setSelection(i);
			}
		}
		Host.waitUntil(() -> Host.texts(shop).contains(goods));
		Host.tap(shop, goods);
		Activity detail = Host.next();
		assertTrue(detail instanceof StarShopDetailActivity);
		Host.waitUntil(() -> goods.equals(Host.text(detail, R.id.name)));
		// Titles starting with "Lucky" expect the lottery label and all others the exchange label;
		// for example "Lucky draw: a kite" gives home_shop_lottery. The label is awaited because
		// it appears only once the detail has loaded.
		String exchange = detail.getString(goods.startsWith("Lucky") ? R.string.home_shop_lottery : R.string.home_shop_exchange);
		Host.waitUntil(() -> exchange.equals(Host.text(detail, R.id.exchange)));
		Host.tap(detail, exchange);
		Activity confirm = Host.next();
		assertTrue(confirm instanceof GoodsConfirmActivity);
		assertEquals(goods, Host.text(confirm, R.id.name));
		return confirm;
	}

	private void giveAddress(Activity confirm) throws Exception {
		// Tapping the address frame opens AddressActivity; after saving and confirming, the form
		// finishes and the confirm screen is left to exchange.
		confirm.findViewById(R.id.addressFrame).performClick();
		Activity address = Host.next();
		assertTrue(address instanceof AddressActivity);
		Host.type(address, R.id.receiving_contacts_edit, "Ann");
		Host.type(address, R.id.receiving_address_edit, "1 Park Road");
		Host.type(address, R.id.receiving_phone_edit, "13800000001");
		// Here the area is typed straight in as three space-separated words, without the picker.
		Host.type(address, R.id.receiving_area_edit, "广东 广州 天河区");
		menu(address, R.id.item1);
		Host.confirm();
		Host.waitUntil(address::isFinishing);
	}

	/** My home's address job, from the home tab. */
	@Test
	public void addressIsSavedWithTheAreaPicker() throws Exception {
		Activity myHome = Host.openTab(R.id.fifth);
		Host.tap(myHome, "Jump Address");
		Activity address = Host.next();
		assertTrue(address instanceof AddressActivity);
		Host.type(address, R.id.receiving_contacts_edit, "Ann");
		Host.type(address, R.id.receiving_address_edit, "1 Park Road");
		Host.type(address, R.id.receiving_phone_edit, "13800000001");
		// 北京's districts have no areas: picking one ends the choice.
		address.findViewById(R.id.receiving_area_select_layout).performClick();
		// Item 0 and then item 1 fill the field with two words and close the dialog; the second
		// pass, items 1, 0 and 0, goes three levels deep.
		Host.chooseItem(0);
		Host.chooseItem(1);
		assertEquals("北京 海淀区", Host.text(address, R.id.receiving_area_edit));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		address.findViewById(R.id.receiving_area_select_layout).performClick();
		Host.chooseItem(1);
		Host.chooseItem(0);
		Host.chooseItem(0);
		// The exact three-level text depends on the area data, so only its word count is checked;
		// its third word is what must be saved as rArea.
		String area = Host.text(address, R.id.receiving_area_edit);
		assertEquals(3, area.split(" ").length);
		menu(address, R.id.item1);
		Host.confirm();
		Host.waitUntil(address::isFinishing);
		Map<String, Object> saved = home.addresses.get(user.uid);
		assertEquals("Ann", saved.get("rcvName"));
		assertEquals(area.split(" ")[2], saved.get("rArea"));
		// The street line is also kept in Prefs under rcvAddress.
		assertEquals("1 Park Road", Prefs.getString2("rcvAddress"));
	}

	@Test
	public void goodsAreExchangedForStarsAndListedInMyExchanges() throws Exception {
		Activity shop = openShop();
		// The user starts with 40 stars; after the story book exchange 10 remain, so the exchange
		// takes 30 (40 - 30 = 10).
		assertTrue(Host.texts(shop).contains("40"));
		Activity confirm = confirmScreen(shop, "Story book");
		// With no address yet, the first tap only shows a toast and exchanges nothing.
		confirm.findViewById(R.id.exchange).performClick();
		Host.waitUntil(() -> "please give a delivery address first".equals(ShadowToast.getTextOfLatestToast()));
		giveAddress(confirm);
		confirm.findViewById(R.id.exchange).performClick();
		Host.waitUntil(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(confirm.isFinishing());
		assertEquals(10, user.credit);
		assertEquals("Ann", home.exchanges.get(user.uid).get(0).get("receiveUsername"));

		// The more button offers a list: item 0 leads to my exchanges and item 1 to the wanted
		// goods.
		shop.findViewById(R.id.moreBtn).performClick();
		Host.chooseItem(0);
		Activity mine = Host.next();
		assertTrue(mine instanceof MyExchangeActivity);
		Host.waitUntil(() -> Host.texts(mine).contains("Story book"));
		Host.tap(mine, "Story book");
		Activity detail = Host.next();
		assertTrue(detail instanceof MyExchangeDetailActivity);
		assertTrue(Host.texts(detail).contains("Ann"));

		// what the user wants
		home.attentions.put(user.uid, new java.util.ArrayList<String>(java.util.Arrays.asList("2")));
		// With goods id "2" just put into the user's attention list, the collection screen is
		// expected to list the crayon box.
		shop.findViewById(R.id.moreBtn).performClick();
		Host.chooseItem(1);
		Activity wanted = Host.next();
		assertTrue(wanted instanceof GoodsCollectionActivity);
		Host.waitUntil(() -> Host.texts(wanted).contains("Crayon box"));
	}

	@Test
	public void aLuckyDrawShowsItsResultAfterTheAnimation() throws Exception {
		Activity shop = openShop();
		Activity confirm = confirmScreen(shop, "Lucky draw: a kite");
		giveAddress(confirm);
		assertEquals(confirm.getString(R.string.home_shop_lottery_now), Host.text(confirm, R.id.exchange));
		confirm.findViewById(R.id.exchange).performClick();
		// The lottery frame shows as soon as the button is tapped, before the request is awaited.
		assertEquals(android.view.View.VISIBLE, confirm.findViewById(R.id.lotteryProcessFrame).getVisibility());
		Host.waitUntil(() -> server.lastRequest("creditShopLuckyConfirm") != null);
		Host.settle();
		// The main looper is moved on six seconds so the draw's delayed steps run; only then does
		// the result frame show.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
		assertEquals(android.view.View.VISIBLE, confirm.findViewById(R.id.lotteryProcessResultFrame).getVisibility());
		// The draw leaves 30 of the 40 stars and is recorded as an exchange titled as the goods.
		assertEquals(30, user.credit);
		assertEquals("Lucky draw: a kite", home.exchanges.get(user.uid).get(0).get("title"));
		Host.tap(confirm, "Close");
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void aCashPartStaysUnpaid() throws Exception {
		Activity shop = openShop();
		Activity confirm = confirmScreen(shop, "Puzzle with a cash part");
		giveAddress(confirm);
		confirm.findViewById(R.id.exchange).performClick();
		Host.waitUntil(() -> server.lastRequest("creditShopExchangeConfirm") != null);
		Host.settle();
		Map<String, Object> order = home.exchanges.get(user.uid).get(0);
		// An order with a cash part is saved with goodsStatus "0", and the balance stays 40 both
		// on the user and in Prefs under myStar, so no stars are taken.
		assertEquals("0", order.get("goodsStatus"));
		assertEquals(40, user.credit);
		assertEquals(40, Prefs.getInt2("myStar"));
	}

	@Test
	public void theShopOpenedLoggedOutStaysOpenAfterLoggingIn() throws Exception {
		// The shop starts logged out and must still load its goods; after logging in, a pause and
		// resume must neither close it nor lose its rows.
		Prefs.putBoolean("islogin", false);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarShopActivity.class).putExtra("showBackBtn", true)
				.putExtra("tag", "k1");
		ActivityController<StarShopActivity> shop = Robolectric.buildActivity(StarShopActivity.class, intent).setup();
		Host.waitUntil(() -> Host.texts(shop.get()).contains("Story book"));
		Prefs.putBoolean("islogin", true);
		shop.pause().resume();
		assertFalse(shop.get().isFinishing());
		assertTrue(Host.texts(shop.get()).contains("Story book"));
	}

	@Test
	public void h5PagesCarryTheUserAndTheirBridge() throws Exception {
		// as today's gifts opens the news page
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlDetailActivity.class).putExtra("title", "快乐资讯")
				.putExtra("url", server.baseUrl() + "h5/goToHappyInformation");
		Activity page = Robolectric.buildActivity(UrlDetailActivity.class, intent).setup().get();
		WebView web = page.findViewById(R.id.magicalDetailWebView);
		String url = Shadows.shadowOf(web).getLastLoadedUrl();
		// The page's url extra becomes the loaded URL's prefix, with a query appended that must
		// carry the user's uid and loginFlag.
		assertTrue(url, url.startsWith(server.baseUrl() + "h5/goToHappyInformation?"));
		assertTrue(url, url.contains("uid=601") && url.contains("loginFlag=1"));
		// The bridge is registered under the name "Android"; calling jumpAddress() on it does what
		// the page's script would and must open the address form.
		WebAppInterface bridge = (WebAppInterface) Shadows.shadowOf(web).getJavascriptInterface("Android");
		bridge.jumpAddress();
		assertTrue(Host.next() instanceof AddressActivity);

		// as an award opens a game page that can be shared
		Intent award = new Intent(RuntimeEnvironment.getApplication(), SnsUrlDetailActivity.class).putExtra("jumpType", "lanshen_game")
				.putExtra("shareTypes", new String[] { "WEIXIN", "WEIXIN_CIRCLE", "QQ", "SINA" });
		// No url extra is given here, so the address comes from jumpType, and the wait requires it
		// to start with the server's h5/game path.
		Activity game = Robolectric.buildActivity(SnsUrlDetailActivity.class, award).setup().get();
		Host.waitUntil(() -> String.valueOf(Shadows.shadowOf((WebView) game.findViewById(R.id.magicalDetailWebView))
				.getLastLoadedUrl()).startsWith(server.baseUrl() + "h5/game?"));
		// Nothing is asserted after this tap, so the test only requires it to finish without an
		// exception.
		menu(game, android.R.id.button1);
	}
}
