/*
 * Host screen with five bottom tabs, built on ActivityGroup. Each tab places the decor view of a
 * child activity, started through the LocalActivityManager, into the layout_body container.
 * selectTab first broadcasts the TAB_SELECT action with a 1-based index, then clears the container
 * and adds the chosen child's view. onCreate opens tab 0. The update check runs on create and
 * again on every restart. Back and Home key presses send the user to the launcher, and destroying
 * the screen stops PretreatmentService.
 */
package com.tornevel.eagle.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.event.EventActivity;
import com.tornevel.eagle.activity.home.MyHomeActivity;
import com.tornevel.eagle.activity.interact.InteractActivity;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.activity.login.RegisterSetinfoActivity;
import com.tornevel.eagle.activity.schedule.TodayScheduleListActivity;
import com.tornevel.eagle.activity.tool.ToolsActivity;
import com.tornevel.eagle.service.PretreatmentService;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.view.CustomTabView;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends ActivityGroup {

	/**
	 * Holds one child view at a time, since selectTab removes all views before adding the next
	 * one.
	 */
	private LinearLayout contentLayout;
	private CustomTabView tabSchedule;
	private CustomTabView tabInteract;
	private CustomTabView tabEvent;
	private CustomTabView tabTools;
	private CustomTabView tabHome;
	/**
	 * Read by onCreate to pick the first tab; 0 opens the schedule list.
	 */
	int currentTab = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Clearing the listener and enabling auto popup lets the update library show its own
		// prompt. The same three calls are repeated in onRestart.
		UmengUpdateAgent.setUpdateListener(null);  
		UmengUpdateAgent.setUpdateAutoPopup(true);  
		UmengUpdateAgent.update(this);
		initTabs();
		selectTab(currentTab);
	}

	private void initTabs() {
		contentLayout = (LinearLayout) findViewById(R.id.layout_body);
		tabSchedule = (CustomTabView) findViewById(R.id.one);
		tabInteract = (CustomTabView) findViewById(R.id.two);
		tabEvent = (CustomTabView) findViewById(R.id.three);
		tabTools = (CustomTabView) findViewById(R.id.four);
		tabHome = (CustomTabView) findViewById(R.id.fifth);

		// Each tab gets its own listener object, constructed with this activity.
		tabSchedule.setOnClickListener(new MainTabZeroListener(this));
		tabInteract.setOnClickListener(new MainTabOneListener(this));
		tabEvent.setOnClickListener(new MainTabTwoListener(this));
		tabTools.setOnClickListener(new MainTabThreeListener(this));
		tabHome.setOnClickListener(new MainTabFourListener(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		UmengUpdateAgent.setUpdateListener(null);  
		UmengUpdateAgent.setUpdateAutoPopup(true);  
		UmengUpdateAgent.update(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A key-down of Back or Home launches the home screen instead of finishing, so this
		// activity stays in its task. super.onKeyDown is never called.
		if (((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// 转到主屏
			Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
			mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mHomeIntent.addCategory(Intent.CATEGORY_HOME);
			startActivity(mHomeIntent);
		}
		return false;
	}

	/**
	 * Valid indexes are 0 to 4. For example, 4 broadcasts index 5 and embeds MyHomeActivity under
	 * the id "fifth".
	 */
	final void selectTab(int tabIndex) {
		broadcastTabSelect(tabIndex + 1);
		contentLayout.removeAllViews();
		View view = null;
		switch (tabIndex) {
			case 0:
				view = startTabActivity("one", TodayScheduleListActivity.class);
				break;
			case 1:
				view = startTabActivity("two", InteractActivity.class);
				break;
			case 2:
				view = startTabActivity("three", EventActivity.class);
				break;
			case 3:
				view = startTabActivity("four", ToolsActivity.class);
				break;
			case 4:
				view = startTabActivity("fifth", MyHomeActivity.class);
				break;
		}
		contentLayout.addView(view);
	}

	private View startTabActivity(String tabId, Class<? extends Activity> clazz) {
		Intent intent = new Intent(this, clazz);
		// Each tab uses a fixed id, so the LocalActivityManager looks up the same child record
		// whenever that tab is selected again.
		Window currentWindow = getLocalActivityManager().startActivity(tabId, intent);
		return currentWindow.getDecorView();
	}

	private void broadcastTabSelect(int flag) {
		Intent intent = new Intent();
		intent.putExtra("index", flag);
		intent.setAction("com.tornevel.eagle.action.TAB_SELECT");
		sendBroadcast(intent);
	}

	//检查登录
	public boolean ensureLoggedIn() {
		// Returns true only for a logged-in user whose registration is finished. Otherwise it
		// starts the login or registration-info screen for a result and returns false, and callers
		// must then stop. The login check comes first.
		if (!DeviceUtils.isUserLoggedIn(this)) {
			jumpForResult(LoginActivity.class, 7871);
			return false;
		}
		if (DeviceUtils.isRegistrationUnfinished()) {
			jumpForResult(RegisterSetinfoActivity.class, 3112);
			return false;
		}
		return true;
	}

	/**
	 * Repeats the BaseActivity helper because this class extends ActivityGroup, not BaseActivity.
	 */
	public void jumpForResult(Class<? extends Activity> clazz, int requestCode) {
		startActivityForResult(new Intent(this, clazz), requestCode);
	}

	protected void onDestroy() {
		// The service is stopped before super.onDestroy.
		Intent intent = new Intent(this, PretreatmentService.class);
		stopService(intent);
		super.onDestroy();
	}
	
}
