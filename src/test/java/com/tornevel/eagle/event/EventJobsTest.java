/*
 * Exercises the events tab's screens against the server's Content part: uploading to a photo
 * event, voting, signing up for a local event, opening an H5 event and filling a sign-up form.
 * Most tests reach an event by tapping its row in the tab, found through views, which flattens the
 * window's view tree. They then check the stored result in content, keyed by event id and user id.
 * The H5 and form screens are instead built straight from the intent the app would pass them.
 * Every test gets a new server, with Lily logged in as user 601.
 */
package com.tornevel.eagle.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tornevel.eagle.Gallery;
import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.event.ApplyUserListActivity;
import com.tornevel.eagle.activity.event.FormActivity;
import com.tornevel.eagle.activity.event.H5EventActivity;
import com.tornevel.eagle.activity.event.OfflineActivity;
import com.tornevel.eagle.activity.event.OnlineActivity;
import com.tornevel.eagle.activity.event.PhotoActivity;
import com.tornevel.eagle.activity.event.UploadPhotoActivity;
import com.tornevel.eagle.activity.event.VoteActivity;
import com.tornevel.eagle.advert.EventNavigator;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.model.FieldBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import server.BackendServer;
import server.Content;
import server.Store;

/** The events tab's jobs, each started where the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class EventJobsTest {

	private BackendServer server;
	/**
	 * The server part that holds the events' pictures, votes, joins and forms; the asserts read it
	 * directly instead of going through the screens.
	 */
	private Content content;
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		content = server.store.part(Content.class);
		user = Host.logIn(server, "601", "13800000601", "Lily");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the events tab, on its online or local list, and taps the event with this title. */
	private Activity openEvent(boolean online, String title) throws Exception {
		// R.id.three is the events tab. The online list shows first, so only the local case
		// switches to the offline tab.
		Activity events = Host.openTab(R.id.three);
		if (!online) {
			((FragmentTabHost) events.findViewById(android.R.id.tabhost)).setCurrentTabByTag("offline");
			Host.settle();
		}
		// Keeps the last shown ListView, in depth-first order, that shows the title; if none does,
		// it stays null and is passed to Host.row that way.
		ListView shown = null;
		for (View v : views(events.getWindow().getDecorView(), new ArrayList<View>())) {
			if (v instanceof ListView && v.isShown() && Host.texts(v).contains(title)) {
				shown = (ListView) v;
			}
		}
		Host.row(shown, title).performClick();
		Activity event = Host.startNext();
		Host.settle();
		return event;
	}

	/**
	 * Collects EditTexts in depth-first order, so index 0 is the first field laid out. Each call
	 * walks the tree again.
	 */
	private static ArrayList<EditText> edits(Activity a) {
		ArrayList<EditText> out = new ArrayList<EditText>();
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<View>())) {
			if (v instanceof EditText) {
				out.add((EditText) v);
			}
		}
		return out;
	}

	/**
	 * Pre-order walk: a parent comes before its children, and children keep their index order. out
	 * is filled and returned so that calls can chain.
	 */
	private static ArrayList<View> views(View v, ArrayList<View> out) {
		out.add(v);
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				views(((android.view.ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}

	@Test
	public void uploadAPhotoToAPhotoEventAndSeeItInTheWaterfall() throws Exception {
		// A real 40 by 30 JPEG on disk, so the upload has a picture whose width can be checked
		// later.
		File picked = File.createTempFile("drawing", ".jpg");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picked);
		Gallery.path = picked.getPath();
		Robolectric.setupContentProvider(Gallery.class, "media");

		Activity online = openEvent(true, "Drawing contest");
		assertTrue(online instanceof OnlineActivity);
		// The camera icon opens a chooser dialog. Its photo button asks for a picked image, and
		// the result is fed back with a media URI.
		online.findViewById(R.id.camera_img).performClick();
		android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		chooser.findViewById(R.id.photo_btn).performClick();
		Intent pick = Shadows.shadowOf(online).getNextStartedActivityForResult().intent;
		Shadows.shadowOf(online).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// The upload screen follows the pick. The test sets its description, fires the submit menu
		// item, and waits for the screen to finish before reading the store.
		Activity upload = Host.startNext();
		assertTrue(upload instanceof UploadPhotoActivity);
		((EditText) upload.findViewById(R.id.publish_edit)).setText("My cat");
		Shadows.shadowOf(upload).clickMenuItem(R.id.menu_submit);
		Host.waitUntil(() -> upload.isFinishing());

		// The asserts expect the drawing contest to be event 1: its first picture carries the
		// description and the source width 40, and the user now counts as joined.
		Map<String, Object> pic = content.picsOf("1").get(0);
		assertEquals("My cat", pic.get("picDesc"));
		assertEquals(40, pic.get("width"));
		assertTrue(content.joined(user.uid).contains("1"));

		// A new instance of the online screen, built from the same intent, loads the event again
		// and now shows the joined marker.
		Activity again = Robolectric.buildActivity(OnlineActivity.class, online.getIntent()).setup().get();
		Host.settle();
		ListView waterfall = (ListView) again.findViewById(R.id.list);
		assertTrue(Host.rowTexts(waterfall).contains("你已参与"));
		ListAdapter rows = waterfall.getAdapter();
		// The sort button slides the sort menu in; sorting by flowers asks for the pictures in that order.
		for (int i = 0; i < waterfall.getHeaderViewsCount(); i++) {
			// Header rows are built through the adapter to reach the sort button; a null means
			// that header has none.
			View sort = rows.getView(i, null, waterfall).findViewById(R.id.sortBtn);
			if (sort != null) {
				sort.performClick();
			}
		}
		// A positive scroll of content_layout is how the slid-in menu shows. Picking item 2 must
		// send picOrderType 2 and scroll back to 0.
		assertTrue(again.findViewById(R.id.content_layout).getScrollX() > 0);
		((ListView) again.findViewById(R.id.sort_lv)).performItemClick(null, 2, 0);
		Host.settle();
		assertEquals("2", server.lastRequest("activityDetail").get("picOrderType"));
		assertEquals(0, again.findViewById(R.id.content_layout).getScrollX());
		// The adapter is read again after the reload; the row second from the end opens the photo
		// page, which must show the uploader's name, Lily.
		rows = waterfall.getAdapter();
		rows.getView(rows.getCount() - 2, null, waterfall).performClick();
		Activity photo = Host.startNext();
		assertTrue(photo instanceof PhotoActivity);
		assertTrue(Host.texts(photo).contains("Lily"));
	}

	@Test
	public void voteInAVoteEvent() throws Exception {
		Activity vote = openEvent(true, "Favourite fruit");
		assertTrue(vote instanceof VoteActivity);
		ListView choices = (ListView) vote.findViewById(R.id.listview);
		assertTrue(Host.rowTexts(choices).contains("Banana"));
		// Tapping the vote button in Banana's row must store vote 31 for the user under event 3;
		// the row then shows a count of 1.
		Host.row(choices, "Banana").findViewById(R.id.vote_btn).performClick();
		Host.settle();
		assertEquals("31", content.votes.get("3").get(user.uid));
		assertTrue(Host.rowTexts(choices).contains("1"));
	}

	@Test
	public void signUpForALocalEvent() throws Exception {
		// The picnic sits in the local list; applying must record the user as joined to event 2.
		Activity offline = openEvent(false, "Park picnic");
		assertTrue(offline instanceof OfflineActivity);
		offline.findViewById(R.id.apply_btn).performClick();
		Host.settle();
		assertTrue(content.joined(user.uid).contains("2"));
	}

	@Test
	public void openAnH5Event() throws Exception {
		// The bean is filled by hand with type 6 and an H5 url on the test server;
		// buildEventIntent turns it into the intent the app would start.
		EventBean bean = new EventBean();
		bean.activityId = "9";
		bean.activityType = "6";
		bean.html5Url = server.baseUrl() + "h5/event9";
		bean.html5Title = "Kite day";
		bean.isShowNavBar = true;
		Intent intent = EventNavigator.buildEventIntent(RuntimeEnvironment.getApplication(), bean);
		Activity h5 = Robolectric.buildActivity(H5EventActivity.class, intent).setup().get();
		String url = Shadows.shadowOf((WebView) h5.findViewById(R.id.magicalDetailWebView)).getLastLoadedUrl();
		// The loaded url must keep the event url as its prefix and carry uid 601; the action bar
		// title comes from html5Title.
		assertTrue(url, url.startsWith(bean.html5Url) && url.contains("uid=601"));
		assertEquals("Kite day", h5.getActionBar().getTitle());
	}

	/** The sign-up form, opened as the sign-up screen opens it for an event that asks for more. */
	private Activity openForm() {
		// Field type 1 and required, then type 2 and optional; the form's edit fields are expected
		// in this same order.
		ArrayList<FieldBean> fields = new ArrayList<FieldBean>();
		fields.add(field("childName", "Child's name", 1, true));
		fields.add(field("story", "Story title", 2, false));
		// Event 4 and its fields travel as extras, as the sign-up screen would pass them.
		Intent intent = new Intent().putExtra("activityId", "4").putParcelableArrayListExtra("fields", fields);
		return Robolectric.buildActivity(FormActivity.class, intent).setup().get();
	}

	private static FieldBean field(String name, String desc, int type, boolean required) {
		FieldBean f = new FieldBean();
		f.fieldName = name;
		f.fieldDesc = desc;
		f.fieldType = type;
		f.isRequired = required;
		return f;
	}

	@Test
	public void fillTheSignUpFormThenSeeWhoSignedUp() throws Exception {
		Activity form = openForm();
		// Index 0 is childName and index 1 is story, following the order the form lays out the
		// fields.
		edits(form).get(0).setText("Tom");
		edits(form).get(1).setText("The fox and the moon");
		Host.tap(form, "Submit");
		// Submitting must finish the form with RESULT_OK and store the answers per event and user,
		// keyed by field name.
		Host.waitUntil(() -> form.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
		assertEquals("Tom", content.formsOf("4").get(user.uid).get("childName"));
		assertEquals("The fox and the moon", content.formsOf("4").get(user.uid).get("story"));

		// The applicant list for event 4 must then show Lily.
		Activity list = Robolectric.buildActivity(ApplyUserListActivity.class,
				new Intent().putExtra("activityId", "4")).setup().get();
		Host.settle();
		assertTrue(Host.texts(list).contains("Lily"));
	}

	@Test
	public void anEmptyRequiredSignUpFieldSendsNothing() throws Exception {
		Activity form = openForm();
		// Only the optional story is filled, so the required childName stays empty.
		edits(form).get(1).setText("The fox and the moon");
		Host.tap(form, "Submit");
		Host.settle();
		// The form stays open, no subMitRegistrationAssistInfo request is recorded, and nothing is
		// stored for event 4.
		assertFalse(form.isFinishing());
		assertNull(server.lastRequest("subMitRegistrationAssistInfo"));
		assertTrue(content.formsOf("4").isEmpty());
	}
}
