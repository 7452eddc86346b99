/*
 * Robolectric tests of the school choice screens: province, city, area and school lists, the grade
 * screen, a typed school, the class list and the whose-phone list. Every test runs against a local
 * BackendServer with user "77", who is also the uid in Prefs, so each choice can be checked on
 * that Store.User. tapRow waits for a list's rows to load before clicking one, because the lists
 * fill from server replies. Row positions refer to the order of the server's data, so changing
 * that data changes which entries these tests choose.
 */
package com.tornevel.eagle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.tornevel.eagle.Host;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.home.school.InputSchoolInfoActivity;
import com.tornevel.eagle.activity.home.school.SelectClassActivity;
import com.tornevel.eagle.activity.home.school.SelectGradeActivity;
import com.tornevel.eagle.activity.home.school.SelectSchoolActivity;
import com.tornevel.eagle.activity.home.school.SelectSchoolAreaActivity;
import com.tornevel.eagle.activity.home.school.SelectSchoolCityActivity;
import com.tornevel.eagle.activity.home.school.SelectSchoolProvinceActivity;
import com.tornevel.eagle.activity.home.school.WhosePhoneActivity;
import com.tornevel.eagle.common.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import server.BackendServer;
import server.Store;

/** Choosing the school by region, the grade, the class, a typed school and whose phone this is. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

	private BackendServer server;
	/**
	 * The record the school screens write into; read directly after each flow to check what was
	 * saved.
	 */
	private Store.User user;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		user = new Store.User();
		user.uid = "77";
		server.store.users.put(user.uid, user);
		Prefs.putString("uid", "77");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void tapRow(Activity a, int position) throws Exception {
		ListView list = (ListView) a.findViewById(R.id.list);
		// Rows load in the background, so the click waits until the adapter exists and has more
		// rows than the position asked for.
		Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		Shadows.shadowOf(list).performItemClick(position);
	}

	@Test
	public void chooseProvinceCityAreaAndSchool() throws Exception {
		Activity province = Robolectric.buildActivity(SelectSchoolProvinceActivity.class,
				new Intent().putExtra("grade", "一年级").putExtra("schoolLevel", "1")).setup().get();
		// The grade and school level given to the first screen are passed down the chain and saved
		// with the school.
		tapRow(province, 2);
		Activity city = Host.startNext();
		assertTrue(city instanceof SelectSchoolCityActivity);
		tapRow(city, 0);
		Activity area = Host.startNext();
		assertTrue(area instanceof SelectSchoolAreaActivity);
		tapRow(area, 0);
		Activity school = Host.startNext();
		assertTrue(school instanceof SelectSchoolActivity);
		Host.waitUntil(() -> Host.texts(school).contains("Riverside Primary School"));
		tapRow(school, 1);
		// Choosing a school saves everything and finishes the screen; no separate save step is
		// needed.
		Host.waitUntil(school::isFinishing);
		assertEquals("2", user.school);
		assertEquals("Riverside Primary School", user.schoolDesc);
		assertEquals("天河区", user.areaName);
		assertEquals("一年级", user.grade);
		// Choosing a school adds 1 to the user's credit.
		assertEquals(1, user.credit);
		List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
		// The last broadcast tells other screens that the school changed.
		assertEquals("com.tornevel.eagle.action.SELECT_SCHOOL", sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void aMunicipalityListsItsDistrictsThenTheGradeAndATypedSchool() throws Exception {
		Activity province = Robolectric.buildActivity(SelectSchoolProvinceActivity.class,
				new Intent().putExtra("grade", "").putExtra("schoolLevel", "")).setup().get();
		// This province's city list holds districts, so the area choice is skipped and the city
		// row leads straight on.
		tapRow(province, 1);
		Activity city = Host.startNext();
		tapRow(city, 1);
		// With no grade passed in, the district choice opens the grade screen next.
		Activity grade = Host.startNext();
		assertTrue(grade instanceof SelectGradeActivity);
		Host.tap(grade, "幼儿园");
		Activity typed = Host.next();
		assertTrue(typed instanceof InputSchoolInfoActivity);
		assertEquals("幼儿园", user.grade);
		// Choosing this grade also sets school level "4".
		assertEquals("4", user.schoolLevel);
		Host.type(typed, R.id.schoolName, "阳光幼儿园");
		typed.findViewById(R.id.submit).performClick();
		Host.waitUntil(typed::isFinishing);
		assertEquals("阳光幼儿园", user.schoolDesc);
		// The city and area names saved here come from the two list rows chosen above.
		assertEquals("市辖区", user.cityName);
		assertEquals("海淀区", user.areaName);
	}

	@Test
	public void gradeForTheRegisterFormClassAndWhosePhoneReturnTheirChoice() throws Exception {
		Activity grade = Robolectric.buildActivity(SelectGradeActivity.class, new Intent().putExtra("cengji", "")).setup().get();
		Host.tap(grade, "初二");
		// With an empty "cengji" extra the grade screen returns result code 28, not RESULT_OK,
		// with the matching school level in the result.
		assertEquals(28, Shadows.shadowOf(grade).getResultCode());
		assertEquals("2", Shadows.shadowOf(grade).getResultIntent().getStringExtra("schoolLevel"));

		Activity classes = Robolectric.buildActivity(SelectClassActivity.class, new Intent().putExtra("class", "")).setup().get();
		tapRow(classes, 2);
		Host.waitUntil(classes::isFinishing);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(classes).getResultCode());
		// The class screen saves the class to the user and also returns it, so both must match.
		assertEquals(Shadows.shadowOf(classes).getResultIntent().getStringExtra("class"), user.schoolClasses);

		Activity whose = Robolectric.buildActivity(WhosePhoneActivity.class, new Intent().putExtra("whose", "")).setup().get();
		tapRow(whose, 1);
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(whose).getResultCode());
		// The second row of the whose-phone list returns the value 2.
		assertEquals(2, Shadows.shadowOf(whose).getResultIntent().getIntExtra("whose_value", 0));
	}
}
