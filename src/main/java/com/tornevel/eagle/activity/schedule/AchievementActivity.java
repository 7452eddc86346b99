/*
 * Shows one plan's achievements as two tabs that swap a record-list fragment and a statistics
 * fragment inside R.id.fragment_place. The plan id and name come from the intent and are copied
 * into both fragments, which initTabs builds once; later tab clicks reuse those same instances.
 * Receivers for the AchievementDelete and AchievementEdit broadcasts are registered in onCreate
 * and unregistered in onDestroy. Like the title-bar and tab listeners, these receivers are given
 * this activity.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.fragment.schedule.RecordListlFragment;
import com.tornevel.eagle.fragment.schedule.StatisticalFragment;

/**
 * 成就界面
 * 
 */
public class AchievementActivity extends BaseActivity {
	public boolean isSystemSelected;
	private TextView systemTv;
	private TextView myTv;
	RecordListlFragment recordFragment;
	private StatisticalFragment statisticalFragment;
	private Fragment currentFragment;
	public String planId;
	public String planName;
	TextView titleView;
	private AchievementFinishReceiver finishReceiver;
	private AchievementPlanNameReceiver nameReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_achievement);
		Intent intent = getIntent();
		planId = intent.getStringExtra("planId");
		// planName doubles as the title, which initTitleBar puts in the title view and initTabs
		// hands to the record fragment as childId.
		title = planName = intent.getStringExtra("planName");
		// Must run after planId is read, because initTabs copies planId into both fragments.
		initTabs();
		finishReceiver = new AchievementFinishReceiver(this);
		registerReceiver(finishReceiver, new IntentFilter("AchievementDelete"));
		nameReceiver = new AchievementPlanNameReceiver(this);
		registerReceiver(nameReceiver, new IntentFilter("AchievementEdit"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(finishReceiver);
		unregisterReceiver(nameReceiver);
		super.onDestroy();
	}

	/**
	 * Built when the activity object is constructed, so it already exists when initTabs attaches
	 * it to both tabs.
	 */
	private View.OnClickListener tabClickListener = new AchievementClickListener(this);

	private void initTabs() {
		initTitleBar();
		systemTv = (TextView) findViewSafe(R.id.sysTv);
		myTv = (TextView) findViewSafe(R.id.myTv);
		recordFragment = new RecordListlFragment();
		recordFragment.planId = planId;
		recordFragment.childId = title;
		statisticalFragment = new StatisticalFragment();
		statisticalFragment.planId = planId;
		systemTv.setOnClickListener(tabClickListener);
		myTv.setOnClickListener(tabClickListener);
		switchTab(true);
	}

	private void initTitleBar() {
		actionBar.hide();
		titleView = (TextView) findViewById(R.id.title);
		ImageButton closeImgBtn = (ImageButton) findViewById(R.id.backBtn);
		ImageButton menuImgBtn = (ImageButton) findViewById(R.id.moreBtn);
		titleView.setText(title);
		closeImgBtn.setOnClickListener(new AchievementCloseListener(this));
		menuImgBtn.setOnClickListener(new AchievementMenuOpenListener(this));
	}

	/**
	 * The parameter shadows the public field of the same name, which this method leaves unchanged;
	 * true highlights the left tab and shows the record list, false highlights the right tab and
	 * shows the statistics.
	 */
	void switchTab(boolean isSystemSelected) {
		systemTv.setTextColor(isSystemSelected ? getResources().getColor(R.color.white) : getResources().getColor(R.color.main_tab_color));
		myTv.setTextColor(isSystemSelected ? getResources().getColor(R.color.main_tab_color) : getResources().getColor(R.color.white));
		systemTv.setBackgroundDrawable(getResources().getDrawable(
				isSystemSelected ? R.drawable.tab_btn_left_selected : R.drawable.tab_btn_left));
		myTv.setBackgroundDrawable(getResources().getDrawable(
				isSystemSelected ? R.drawable.tab_btn_right : R.drawable.tab_btn_right_selected));

		FragmentManager fragmentManager = this.getSupportFragmentManager();
		fragmentManager.getFragments();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		this.currentFragment = isSystemSelected ? recordFragment : statisticalFragment;
		transaction.replace(R.id.fragment_place, this.currentFragment);
		transaction.commit();
	}
}
