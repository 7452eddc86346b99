/*
 * Exercises the friends screens for the user supplied by HomeBase (Ann), with two more users, Bob
 * and Cleo, added to the server before each test. Some requests go through the UI; others are
 * posted straight to the backend, as cleoAsks does for the other side. The tests then check both
 * the screens and the backend records held in home (requests and friends lists), plus the credit
 * on the user objects. Adding by inviter code ends on Bob's page and his like wall, whose web URL
 * is built from the H5 base preference set in people().
 */
package com.tornevel.eagle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.home.friend.AddFriendActivity;
import com.tornevel.eagle.activity.home.friend.AddFriendByTokenActivity;
import com.tornevel.eagle.activity.home.friend.FriendByTokenActivity;
import com.tornevel.eagle.activity.home.friend.FriendRequestActivity;
import com.tornevel.eagle.activity.home.friend.MyFriendsActivity;
import com.tornevel.eagle.activity.home.friend.MyOptWallActivity;
import com.tornevel.eagle.activity.home.friend.PersonHomeActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Store;

/** Friends: the list, adding by the list and by inviter code, requests, a person's page and the like wall. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class FriendsTest extends HomeBase {

	/**
	 * Both are recreated in people() before every test.
	 */
	private Store.User bob, cleo;

	@Before
	public void people() {
		bob = addUser("602", "13800000002", "Bob");
		cleo = addUser("603", "13800000003", "Cleo");
		// The H5 base points at the test server, so the like wall's URL can be checked against
		// server.baseUrl().
		Prefs.putString("html5UrlPrex", server.baseUrl() + "h5/");
	}

	/** My friends, as today's gifts opens it. */
	private Activity openMyFriends() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFriendsActivity.class).putExtra("showBackBtn", true);
		Activity friends = Robolectric.buildActivity(MyFriendsActivity.class, intent).setup().get();
		// settle lets the list's first replies arrive before a test taps on it.
		Host.settle();
		return friends;
	}

	/** Cleo asks Ann to be friends, as Cleo's app would. */
	private void cleoAsks() throws Exception {
		// The request goes straight to the backend with way 2, so it exists before Ann's request
		// list opens. The reply's success must be Boolean true; a string "true" would fail the
		// assertEquals.
		Map<String, Object> reply = Host.post("addF/applyToAddFriend", "uid", cleo.uid, "inviteeId", user.uid, "applyMsg", "Hi Ann",
				"way", "2");
		assertEquals(true, reply.get("success"));
	}

	@Test
	public void addAFriendFromTheListAndAcceptARequest() throws Exception {
		cleoAsks();
		Activity friends = openMyFriends();
		friends.findViewById(R.id.moreBtn).performClick();
		Activity add = Host.next();
		assertTrue(add instanceof AddFriendActivity);
		Host.waitUntil(() -> Host.texts(add).contains("Bob"));
		// tapInRow taps the Add button in Bob's row, which brings up a confirmation dialog; settle
		// lets it show before confirm accepts it.
		tapInRow(add, "Bob", "Add");
		Host.settle();
		Host.confirm();
		// The only sign of success on this screen is the toast, matched by its exact text.
		Host.waitUntil(() -> "好友请求发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// Matches Ann's request to Bob only; Cleo's earlier request to Ann has the roles reversed
		// and does not match.
		assertTrue(home.requests.stream().anyMatch(q -> q.get("inviter").equals(user.uid) && q.get("invitee").equals(bob.uid)));

		friends.findViewById(R.id.firendApply).performClick();
		Activity requests = Host.next();
		assertTrue(requests instanceof FriendRequestActivity);
		Host.waitUntil(() -> Host.texts(requests).contains("Hi Ann"));
		// The accept button is found by its label text exactly as the row shows it.
		tapInRow(requests, "Cleo", "接受");
		Host.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("添加好友成功"));
		Host.waitUntil(() -> Host.texts(requests).contains("Added"));
		assertTrue(home.areFriends(user.uid, cleo.uid));
		// Ann's credit must read 42 after one acceptance; the double-confirm test expects the same
		// value.
		assertEquals(42, user.credit);

		// Delivers request code 991 with RESULT_OK to the list screen, after which the list must
		// show Cleo.
		result(friends, 991, Activity.RESULT_OK, null);
		Host.waitUntil(() -> Host.texts(friends).contains("Cleo"));
		Host.closeLeavingNoReceiver(requests);
	}

	@Test
	public void aRequestConfirmedTwiceMakesOneFriendship() throws Exception {
		cleoAsks();
		Activity friends = openMyFriends();
		friends.findViewById(R.id.firendApply).performClick();
		Activity requests = Host.next();
		Host.waitUntil(() -> Host.texts(requests).contains("Hi Ann"));
		// The first row's accept button is looked up once, so both clicks hit the same view.
		View accept = requests.findViewById(R.id.addApply);
		// a second tap before the list is loaded again sends the same confirmation
		accept.performClick();
		accept.performClick();
		Host.settle();
		// Both taps reach the server, but each side must end with one friend and credits of 42 and
		// 2, so the repeat changes nothing.
		assertEquals(2, Host.count(server, "addF/confirmTobeFriends"));
		assertEquals(1, home.friends.get(user.uid).size());
		assertEquals(1, home.friends.get(cleo.uid).size());
		assertEquals(42, user.credit);
		assertEquals(2, cleo.credit);
	}

	@Test
	public void addByInviterCodeThenVisitThePersonAndTheLikeWall() throws Exception {
		Activity friends = openMyFriends();
		friends.findViewById(R.id.moreBtn).performClick();
		Activity add = Host.next();
		Host.waitUntil(() -> Host.texts(add).contains("Bob"));
		add.findViewById(R.id.addFirendByToken).performClick();
		Activity token = Host.next();
		assertTrue(token instanceof AddFriendByTokenActivity);
		// The token screen shows Ann's own code; Bob's code is typed into the schoolName field,
		// which is the input this screen reads.
		assertEquals(user.inviterCode, Host.text(token, R.id.inviter_code));
		Host.type(token, R.id.schoolName, bob.inviterCode);
		Host.tap(token, "Submit");
		Activity found = Host.next();
		assertTrue(found instanceof FriendByTokenActivity);
		assertEquals("Bob", Host.text(found, R.id.name));
		Host.tap(found, "Add");
		Host.confirm();
		// alreadyAdded turning visible is the found-user screen's sign that the request was sent.
		Host.waitUntil(() -> found.findViewById(R.id.alreadyAdded).getVisibility() == View.VISIBLE);
		assertTrue(home.requests.stream().anyMatch(q -> q.get("inviter").equals(user.uid) && q.get("invitee").equals(bob.uid)));

		// Bob accepts; Ann opens Bob's page, as a tapped name opens it, and praises him on his like wall
		home.friends.put(user.uid, new java.util.ArrayList<String>(java.util.Arrays.asList(bob.uid)));
		// Friendship is written into home on both sides, because the test does not accept as Bob
		// through the app.
		home.friends.put(bob.uid, new java.util.ArrayList<String>(java.util.Arrays.asList(user.uid)));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("id", bob.uid);
		Activity person = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
		Host.waitUntil(() -> "Bob".equals(Host.text(person, R.id.name)));
		// The page's button opens the like wall.
		person.findViewById(R.id.button).performClick();
		Activity wall = Host.next();
		assertTrue(wall instanceof MyOptWallActivity);
		String url = Shadows.shadowOf((WebView) wall.findViewById(R.id.magicalDetailWebView)).getLastLoadedUrl();
		// The url is the failure message, so a mismatch shows the address that was actually
		// loaded. The address must start with the H5 base and Bob's fid and must carry Ann's uid.
		assertTrue(url, url.startsWith(server.baseUrl() + "h5/friendLikeWall?fid=" + bob.uid));
		assertTrue(url, url.contains("uid=" + user.uid));
	}
}
