/*
 * Drives the fifth tab's home screen through the profile and child flows under Robolectric with
 * SandboxShadow, using the user, child, nextIntent, result and menu members it inherits from
 * HomeBase. Each test opens the tab and first waits for the seeded nickname to show, and only then
 * reads other views or taps. After each flow the test checks both the screens and the user and
 * child records it reads back. Those records hold flags and sex as strings, so they are compared
 * with "2" and not with a number.
 */
package com.tornevel.eagle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TabHost;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.SandboxShadow;
import com.tornevel.eagle.activity.home.AddBabyInfoActivity;
import com.tornevel.eagle.activity.home.BabyInfoActivity;
import com.tornevel.eagle.activity.home.EditChildActivity;
import com.tornevel.eagle.activity.home.EditUserInfoActivity;
import com.tornevel.eagle.activity.home.FamilyActivity;
import com.tornevel.eagle.activity.home.MyEventActivity;
import com.tornevel.eagle.activity.home.MyHomeActivity;
import com.tornevel.eagle.activity.home.ToAddBabyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

/** My home's profile and children jobs, from the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SandboxShadow.class)
public class ProfileTest extends HomeBase {

	@Test
	public void homeShowsTheProfileTakesANewAvatarAndSavesTheEditedProfile() throws Exception {
		Activity myHome = Host.openTab(R.id.fifth);
		assertTrue(myHome instanceof MyHomeActivity);
		// The city and count are read only after the nickname shows, since the test treats that as
		// the sign that the profile has loaded; reading them earlier could see empty text.
		Host.waitUntil(() -> "Ann".equals(Host.text(myHome, R.id.idname)));
		assertEquals("广州", Host.text(myHome, R.id.idcity));
		assertEquals("7", Host.text(myHome, R.id.count_tv));

		// One picture file is handed to both the pick result and the crop result, so the crop
		// gives back the same image the user picked.
		File f = picture();
		myHome.findViewById(R.id.id_headimage).performClick();
		Dialog sources = ShadowDialog.getLatestDialog();
		sources.findViewById(R.id.photo_btn).performClick();
		// Picking from the gallery is expected to start an ACTION_PICK intent; the pick result
		// must then be delivered before the next assertion, which requires the screen to react by
		// starting a crop.
		assertEquals(Intent.ACTION_PICK, nextIntent().getAction());
		result(myHome, 33250, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		assertEquals("com.android.camera.action.CROP", nextIntent().getAction());
		result(myHome, 2555, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		// After the crop result and its confirmation, the test waits on the user's headIcon
		// becoming non-empty rather than on any view.
		Host.confirm();
		Host.waitUntil(() -> !user.headIcon.isEmpty());

		Host.tap(myHome, "Jump Edit User Info Activity");
		Activity edit = Host.next();
		assertTrue(edit instanceof EditUserInfoActivity);
		Host.type(edit, R.id.nickname_edit, "Annie");
		edit.findViewById(R.id.parents_edit).performClick();
		// Item 1 of the parent list ends up as dadFlag "2" once saved, as checked below.
		Host.chooseItem(1);
		edit.findViewById(R.id.city_edit).performClick();
		// The city field takes two successive choices, both the first entry.
		Host.chooseItem(0);
		Host.chooseItem(0);
		menu(edit, R.id.item1);
		Host.confirm();
		Host.waitUntil(edit::isFinishing);
		assertEquals("Annie", user.nickName);
		assertEquals("2", user.dadFlag);
		// The edit screen's result is delivered by hand with no data intent; the home screen shows
		// the new nickname only after it, so its refresh depends on that result.
		result(myHome, 978, Activity.RESULT_OK, null);
		assertEquals("Annie", Host.text(myHome, R.id.idname));
	}

	@Test
	public void babyInfoAndFamilyEditTheChild() throws Exception {
		Activity myHome = Host.openTab(R.id.fifth);
		Host.waitUntil(() -> "Ann".equals(Host.text(myHome, R.id.idname)));
		Host.tap(myHome, "Jump Baby Info");
		Activity baby = Host.next();
		assertTrue(baby instanceof BabyInfoActivity);
		assertEquals("Tom", Host.text(baby, R.id.idbabyname));
		assertEquals("男孩", Host.text(baby, R.id.sexTv));
		// The first menu tap is made before typing and the second after, so the field is only
		// editable between them; the save then needs a confirmation before the screen finishes.
		menu(baby, R.id.item1);
		Host.type(baby, R.id.babyNameEdit, "Tommy");
		menu(baby, R.id.item1);
		Host.confirm();
		Host.waitUntil(baby::isFinishing);
		// The edited name lands in the child map under childName.
		assertEquals("Tommy", child.get("childName"));

		Host.tap(myHome, "Jump Family Member");
		Activity family = Host.next();
		assertTrue(family instanceof FamilyActivity);
		assertEquals("Tom", Host.text(family, R.id.childNameTv));
		Host.tap(family, "Jump Edit Child");
		Activity edit = Host.next();
		assertTrue(edit instanceof EditChildActivity);
		edit.findViewById(R.id.baby_six_edit).performClick();
		// As in the add flow, item 1 of the sex list is saved as childSex "2"; no confirmation is
		// needed here before the screen finishes.
		Host.chooseItem(1);
		menu(edit, R.id.item1);
		Host.waitUntil(edit::isFinishing);
		assertEquals("2", child.get("childSex"));
	}

	@Test
	public void aParentWithoutChildAddsOne() throws Exception {
		// With the children list emptied before the tab opens, the same baby-info entry routes to
		// ToAddBabyInfoActivity instead of BabyInfoActivity.
		user.children.clear();
		Activity myHome = Host.openTab(R.id.fifth);
		Host.waitUntil(() -> "Ann".equals(Host.text(myHome, R.id.idname)));
		Host.tap(myHome, "Jump Baby Info");
		Activity toAdd = Host.next();
		assertTrue(toAdd instanceof ToAddBabyInfoActivity);
		// The first menu item on the prompt screen leads to the add form.
		menu(toAdd, R.id.item1);
		Activity add = Host.next();
		assertTrue(add instanceof AddBabyInfoActivity);
		Host.type(add, R.id.baby_name_edit, "Lily");
		add.findViewById(R.id.baby_six_edit).performClick();
		Host.chooseItem(1);
		Host.type(add, R.id.baby_birthday_edit, "2012-03-04");
		menu(add, R.id.item1);
		Host.waitUntil(add::isFinishing);
		// Exactly one child is added, and the map stores the typed birthday text unchanged under
		// childBirth.
		assertEquals(1, user.children.size());
		Map<String, Object> lily = user.children.get(0);
		assertEquals("Lily", lily.get("childName"));
		assertEquals("2", lily.get("childSex"));
		assertEquals("2012-03-04", lily.get("childBirth"));
	}

	@Test
	public void myEventsKeepTheirTabsWhenTheScreenIsRecreated() throws Exception {
		Activity myHome = Host.openTab(R.id.fifth);
		Host.waitUntil(() -> "Ann".equals(Host.text(myHome, R.id.idname)));
		Host.tap(myHome, "Jump My Event");
		// The started intent is run through Host.start so the ActivityController is kept;
		// recreate() needs it, which a bare activity from Host.next() would not give.
		ActivityController<Activity> events = Host.start(nextIntent());
		assertTrue(events.get() instanceof MyEventActivity);
		events.recreate();
		Host.settle();
		// After recreation the tab host must still be there, with both tab labels among the
		// screen's texts.
		assertTrue(events.get().findViewById(android.R.id.tabhost) instanceof TabHost);
		assertTrue(Host.texts(events.get()).containsAll(Arrays.asList("已参与", "已报名")));
	}
}
