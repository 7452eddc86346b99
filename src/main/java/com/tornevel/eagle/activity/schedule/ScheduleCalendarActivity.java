/*
 * Shows a month calendar where the user picks dates, seeded from the "days" list in the launching
 * intent, and returns the list under the same key. The "perDayCanSelectable" extra, true when
 * absent, is passed to EagleCalendarView, and the back button ends the screen with result code 1,
 * which ResetScheduleActivity checks in onActivityResult.
 */
package com.tornevel.eagle.activity.schedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.view.EagleCalendarView;

import java.util.ArrayList;

public class ScheduleCalendarActivity extends NetBaseActivity {
	private ImageView titleLeftImage;
	private ImageView titleRightImage;
	private TextView titleText;
	private TextView titleLeftText;
	private TextView titleRightText;
	EagleCalendarView calendarView;

	TextView yearText;
	TextView monthText;

	/**
	 * A copy of the incoming dates; this list is given to the calendar view and returned on back.
	 */
	ArrayList<String> selectedDays;
	boolean perDaySelectable;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_calendar);
		selectedDays = new ArrayList<String>();
		ArrayList<String> preSelectedDays = getIntent()
				.getStringArrayListExtra("days");
		
		perDaySelectable = getIntent().getBooleanExtra("perDayCanSelectable", true);
		
		// Without a "days" extra the calendar starts with no dates selected.
		if (preSelectedDays != null) {
			selectedDays.addAll(preSelectedDays);
		}
		getActionBar().hide();
		initTitleBar();
		initCalendar();
	}

	private void initTitleBar() {
		titleLeftImage = (ImageView) findViewSafe(R.id.scheduleTitleLeftBtn);
		titleRightImage = (ImageView) findViewSafe(R.id.scheduleTitleRightBtn);
		titleText = (TextView) findViewSafe(R.id.scheduleTitleName);
		titleLeftText = (TextView) findViewSafe(R.id.scheduleTitleLeftTextBtn);
		titleRightText = (TextView) findViewSafe(R.id.scheduleTitleRightTextBtn);

		titleText.setText(getString(R.string.choseDate));

		titleLeftImage.setVisibility(View.VISIBLE);
		titleRightImage.setVisibility(View.GONE);
		titleLeftText.setVisibility(View.GONE);
		titleRightText.setVisibility(View.GONE);
	}

	/**
	 * Returns selectedDays as it stands with result code 1; an empty list makes
	 * ResetScheduleActivity keep its earlier dates.
	 */
	public void titleLeftBtnClick(View v) {
		Intent backIntent = new Intent();
		backIntent.putStringArrayListExtra("days", selectedDays);
		setResult(1, backIntent);
		finish();
	}

	private void initCalendar() {
		yearText = (TextView) findViewSafe(R.id.year);
		monthText = (TextView) findViewSafe(R.id.month);
		calendarView = (EagleCalendarView) findViewById(R.id.calendarView);

		calendarView
				.setOnEagleCalendarChangeLisenter(new ScheduleCalendarCallback(
						this));

		// The calendar view receives the activity's own list object, the one titleLeftBtnClick
		// later returns.
		calendarView.setInitSelectedDays(selectedDays);
		calendarView.setPerCurrentDaySelectable(perDaySelectable);
	}

	public void nextMonth(View v) {
		calendarView.nextMonth();
	}

	public void perMonth(View v) {
		calendarView.perMonth();
	}

}
