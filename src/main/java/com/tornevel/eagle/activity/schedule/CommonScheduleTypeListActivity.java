/*
 * Switches one holder between two fragments, the default plan list and the custom schedule
 * fragment, using two tab-like text views. Each click recolours both tabs and replaces whatever
 * fragment sits in R.id.fragmentHolder with a new instance. onCreate starts on the default tab.
 */
package com.tornevel.eagle.activity.schedule;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.fragment.schedule.CommonScheduleTypeListFragment;
import com.tornevel.eagle.fragment.schedule.CustomScheduleFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 计划的选择。包括默认的和自定义的
 */
public class CommonScheduleTypeListActivity extends NetBaseActivity {
	public static final String TAG = CommonScheduleTypeListActivity.class.getSimpleName();

	@ViewInject(R.id.defaultMode)
	TextView defaultModeView;
	@ViewInject(R.id.customMode)
	TextView customModeView;

	private FragmentManager fragmentManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title is set before super.onCreate, so it is ready when the base onCreate runs.
		this.title = getString(R.string.addNewSchedule);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_select_schedule);
		ViewUtils.inject(this);

		// Kept after injection because both click handlers begin their transactions on it.
		fragmentManager = getFragmentManager();
		// The view argument is unused, so passing null works for selecting the default tab at
		// start.
		changeToDefaultMode(null);
	}

	@OnClick(R.id.defaultMode)
	public void changeToDefaultMode(View v) {
		// The selected tab gets color6 and a "selected" half-circle background, and the other tab
		// gets color2 and an "unselected" one.
		defaultModeView.setTextColor(getResources().getColor(R.color.color6));
		defaultModeView.setBackgroundResource(R.drawable.half_circular_left_selected);
		customModeView.setTextColor(getResources().getColor(R.color.color2));
		customModeView.setBackgroundResource(R.drawable.half_circular_right_unselected);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// A fresh fragment is built on every click, even on the tab already shown, so the previous
		// fragment's state is not kept.
		transaction.replace(R.id.fragmentHolder, new CommonScheduleTypeListFragment());
		transaction.commit();
	}

	@OnClick(R.id.customMode)
	public void changeToCustomMode(View v) {
		defaultModeView.setTextColor(getResources().getColor(R.color.color2));
		defaultModeView.setBackgroundResource(R.drawable.half_circular_left_unselected);
		customModeView.setTextColor(getResources().getColor(R.color.color6));
		customModeView.setBackgroundResource(R.drawable.half_circular_right_selected);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Same replace as the default tab but with CustomScheduleFragment, committed right away.
		transaction.replace(R.id.fragmentHolder, new CustomScheduleFragment());
		transaction.commit();
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen with finish() without going through super.onBackPressed().
		finish();
	}
}
