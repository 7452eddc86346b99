/*
 * Month calendar on a seven-column GridView: the first row holds weekday names and the next six
 * rows hold 42 consecutive dates that start on a Monday. readAttributes copies styled colors,
 * sizes, drawables and weekday labels into fields. init then picks today's month, builds the cell
 * list and attaches CalendarAdapter, which styles each cell from those fields in getView.
 * nextMonth, perMonth and the selection setters change state and call refreshCalendar, which
 * rebuilds the cell list and notifies the adapter. Year, month and day changes are reported
 * through a single ValueCallback listener.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 自定义GridView，提供日历的功能
 * 
 */
public class EagleCalendarView extends GridView {
	private Context context;
	CalendarAdapter adapter;
	/**
	 * Cell list read by the adapter: positions 0–6 are header cells and 7–48 are dates. buildMonth
	 * refills it in place.
	 */
	List<DayCell> days;
	int selectedPosition;
	int dayCount;

	private Drawable defaultBgPic;
	private Drawable todayBgPic;
	boolean multiSelect;
	private ValueCallback listener;
	private int currentYear;
	private int currentMonth;

	Set<String> selectedDateSet;
	private String todayString;
	private List<String> initialSelectedDays;
	private SimpleDateFormat dateFormat;
	public static final String TAG = EagleCalendarView.class.getCanonicalName();
	private int todayOfYear;
	private Drawable selectedBgPic;
	/**
	 * When false, dates before today are marked not selectable and drawn in the disabled text
	 * color.
	 */
	private boolean perCurrentDaySelectable;// 过去的日子是否可选

	private int weekendTextColor;
	private int disabledTextColor;
	private int outOfRangeBgColor;
	private int todayBgColor;
	private int todayTextColor;
	private int selectedTextColor;
	private int selectedBgColor;
	private String mondayText, tuesdayText, wednesdayText, thursdayText,fridayText,saturdayText,sundayText;
	private int dayTextColor;
	private int dayBgColor;
	private float dayTextSize;// 日期文字大小
	private ViewGroup.LayoutParams cellLayoutParams;
	private int weekHeaderTextColor;
	private float weekHeaderTextSize;
	private int weekHeaderBgColor;
	/**
	 * Used only while positive; until then cells keep the size from the inflated cell layout.
	 */
	int columnWidth = -1;// 每个格子的宽度
	/**
	 * Number of leading columns, counted by position % 7, that get one extra pixel of width.
	 */
	int extraWidthColumns = 0;

	private int defaultBlack = 0xFF000000;
	private int defaultLightGray = 0xFFCCCCCC;
	private int defaultWhite = 0xFFFFFFFF;
	private int defaultGray = 0xFF888888;
	private int defaultDayBg = 0xFFFFFFFF;
	private int defaultOutOfRangeBg = 0xFF888888;
	/**
	 * Default and upper limit for both text sizes read in readAttributes.
	 */
	private float defaultTextSize=18;

	public EagleCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.e(TAG, "************* EagleCalendarView(Context context, AttributeSet attrs)");
		this.context = context;
		readAttributes(context, attrs);
		init();
	}

	public EagleCalendarView(Context context) {
		super(context);
		Log.e(TAG, "************* EagleCalendarView(Context context)");
		this.context = context;
		readAttributes(context, null);
		init();
	}

	public EagleCalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Log.e(TAG, "************* EagleCalendarViewContext context, AttributeSet attrs, int defStyle)");
		this.context = context;
		readAttributes(context, attrs);
		init();
	}
	/**
	 * A null list keeps the previous days. init then rebuilds from today's month, so the calendar
	 * returns to the current month.
	 */
	public void setInitSelectedDays(List<String> selectedDays){
		if(selectedDays!=null){
			this.initialSelectedDays=selectedDays;
		}
		init();
	}
	public void setOnEagleCalendarChangeLisenter(ValueCallback listener) {
		this.listener = listener;
	}

	/**
	 * refreshCalendar rebuilds the month shown after the flag is stored.
	 */
	public void setMulitySelect(boolean isMulitySelect) {
		this.multiSelect = isMulitySelect;
		refreshCalendar();
	}

	public void setPerCurrentDaySelectable(boolean isPerCurrentDaySelectable) {
		this.perCurrentDaySelectable = isPerCurrentDaySelectable;
		refreshCalendar();
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// Values are read by index into the styleable array, so each index must match the
		// declaration order; with null attrs every default below applies.
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.EagleCalendarView);
		this.dayTextColor = arr.getColor(4, defaultBlack);
		this.dayBgColor = arr.getColor(5, defaultDayBg);
		this.dayTextSize = arr.getDimension(3, defaultTextSize);
		// Larger sizes are capped, so 24 becomes 18 while 14 is kept.
		if(dayTextSize>defaultTextSize){
			dayTextSize=defaultTextSize;
		}
		LogUtils.logError(TAG, "mTextSize="+dayTextSize);
		this.weekHeaderTextColor = arr.getColor(0, defaultWhite);
		this.weekHeaderTextSize = arr.getDimension(1, defaultTextSize);
		if(weekHeaderTextSize>defaultTextSize){
			weekHeaderTextSize=defaultTextSize;
		}
		LogUtils.logError(TAG, "mWeekNameTextSize="+weekHeaderTextSize);
		this.weekHeaderBgColor = arr.getColor(2, defaultGray);
		this.weekendTextColor = arr.getColor(6, defaultBlack);
		this.disabledTextColor = arr.getColor(7, defaultBlack);
		this.outOfRangeBgColor = arr.getColor(8, defaultOutOfRangeBg);
		this.todayBgColor = arr.getColor(10, defaultGray);
		this.todayTextColor = arr.getColor(9, defaultBlack);
		this.todayBgPic = arr.getDrawable(11);
		if (todayBgPic == null) {
			Log.e(TAG, "mCurrentDayBgPic = null");
		}
		this.selectedTextColor = arr.getColor(12, defaultBlack);
		this.selectedBgColor = arr.getColor(13, defaultLightGray);
		this.selectedBgPic = arr.getDrawable(14);
		if (selectedBgPic == null) {
			Log.e(TAG, "mSelectedDaysBgPic = null");
		}
		this.multiSelect = arr.getBoolean(15, false);
		this.perCurrentDaySelectable = arr.getBoolean(16, true);

		mondayText = arr.getString(17);
		// A missing weekday label falls back to a Chinese character when the default locale
		// language is "zh" and to a three-letter English name otherwise.
		String lang=Locale.getDefault().getLanguage();
		if(mondayText==null){
			if(lang.equals("zh")){
				mondayText="一";
			}else{
				mondayText="Mon";
			}
		}
		
		tuesdayText = arr.getString(18);
		if(tuesdayText==null){
			if(lang.equals("zh")){
				tuesdayText="二";
			}else{
				tuesdayText="Tue";
			}
		}
		wednesdayText = arr.getString(19);
		if(wednesdayText==null){
			if(lang.equals("zh")){
				wednesdayText="三";
			}else{
				wednesdayText="Wed";
			}
		}
		thursdayText = arr.getString(20);
		if(thursdayText==null){
			if(lang.equals("zh")){
				thursdayText="四";
			}else{
				thursdayText="Thu";
			}
		}
		fridayText = arr.getString(21);
		if(fridayText==null){
			if(lang.equals("zh")){
				fridayText="五";
			}else{
				fridayText="Fri";
			}
		}
		saturdayText = arr.getString(22);
		if(saturdayText==null){
			if(lang.equals("zh")){
				saturdayText="六";
			}else{
				saturdayText="Sat";
			}
		}
		sundayText = arr.getString(23);
		if(sundayText==null){
			if(lang.equals("zh")){
				sundayText="日";
			}else{
				sundayText="Sun";
			}
		}
		arr.recycle();
	}

	/**
	 * Called from each constructor and from setInitSelectedDays. The null checks keep the
	 * formatter, selection collections, default background and adapter from earlier calls, while
	 * today's date, the shown month and the cell list are recomputed from the clock.
	 */
	private void init() {

		if (dateFormat == null) {
			// Zero-padded year-month-day, so comparing two formatted strings with compareTo orders
			// them like the dates; buildMonth relies on that.
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		if (selectedDateSet == null) {
			selectedDateSet = new HashSet<String>();
		}

		if (initialSelectedDays == null) {
			initialSelectedDays = new ArrayList<String>();
		}

		if (defaultBgPic == null) {
			defaultBgPic = context.getResources().getDrawable(R.drawable.transparent_bg);
		}
		Calendar c = Calendar.getInstance();
		todayOfYear = c.get(Calendar.DAY_OF_YEAR);
		Date currentDate = c.getTime();
		todayString = dateFormat.format(currentDate);
		currentYear = c.get(Calendar.YEAR);
		currentMonth = c.get(Calendar.MONTH) + 1;// 在Calendar表示法中月份从0开始
		// When called from the constructors the listener is still null, so these only log; when
		// called from setInitSelectedDays they report today's year and month.
		notifyYearChanged(currentYear);
		notifyMonthChanged(currentMonth);
		setNumColumns(7);
		days = new ArrayList<DayCell>();
		initWeekHeaders();
		buildMonth(currentYear, currentMonth);

		if (adapter == null) {
			adapter = new CalendarAdapter(context);
		}
		setAdapter(adapter);
		this.getViewTreeObserver().addOnPreDrawListener(new CalendarPreDrawListener(this));
	}

	/**
	 * The year goes to onIntChanged and the month, in 1–12, to onIntReceived.
	 */
	private void notifyYearChanged(int currentYear) {
		Log.e(TAG, "callOnYearChanged(" + currentYear + ")");
		if (listener != null) {
			listener.onIntChanged(currentYear);
		}
	}

	private void notifyMonthChanged(int currentMonth) {
		Log.e(TAG, "callOnMonthChanged(" + currentMonth + ")");
		if (listener != null) {
			listener.onIntReceived(currentMonth);
		}
	}

	/**
	 * A selected date goes to onStringReceived and an unselected one to onStringChanged, both as
	 * yyyy-MM-dd strings.
	 */
	void notifyDaySelected(String date) {
		Log.e(TAG, "callOnDaySelected(" + date + ")");
		if (listener != null) {
			listener.onStringReceived(date);
		}
	}

	void notifyDayUnselected(String date) {
		Log.e(TAG, "callOnDayUnselected(" + date + ")");
		if (listener != null) {
			listener.onStringChanged(date);
		}
	}

	/**
	 * Rebuilds from the fields, so a change to currentYear, currentMonth, initialSelectedDays or
	 * perCurrentDaySelectable shows only after this runs.
	 */
	private void refreshCalendar() {
		buildMonth(currentYear, currentMonth);
		adapter.notifyDataSetChanged();
	}

	/** 显示下一个月 */
	public void nextMonth() {
		// Month 12 wraps to 1 and the year goes up by one; the year is reported before the month.
		if (currentMonth == 12) {
			currentMonth = 1;
			notifyYearChanged(++currentYear);
		} else {
			currentMonth++;
		}
		notifyMonthChanged(currentMonth);
		refreshCalendar();
	}

	/** 显示上一个月 */
	public void perMonth() {
		// Month 1 wraps to 12 and the year goes down by one, again reporting the year first.
		if (currentMonth == 1) {
			currentMonth = 12;
			notifyYearChanged(--currentYear);
		} else {
			currentMonth--;
		}
		notifyMonthChanged(currentMonth);
		refreshCalendar();
	}

	/**
	 * Adds seven header cells, Monday to Sunday, at positions 0–6. Their date is empty, so they
	 * never match todayString.
	 */
	private void initWeekHeaders() {
		DayCell monText = new DayCell();
		monText.text = mondayText;
		monText.date = "";
		monText.selected = false;
		monText.header = true;
		days.add(monText);

		DayCell tueText = new DayCell();
		tueText.text = tuesdayText;
		tueText.date = "";
		tueText.selected = false;
		tueText.header = true;
		days.add(tueText);

		DayCell wedText = new DayCell();
		wedText.text = wednesdayText;
		wedText.date = "";
		wedText.selected = false;
		wedText.header = true;
		days.add(wedText);

		DayCell thuText = new DayCell();
		thuText.text = thursdayText;
		thuText.date = "";
		thuText.selected = false;
		thuText.header = true;
		days.add(thuText);

		DayCell friText = new DayCell();
		friText.text = fridayText;
		friText.date = "";
		friText.selected = false;
		friText.header = true;
		days.add(friText);

		DayCell satText = new DayCell();
		satText.text = saturdayText;
		satText.date = "";
		satText.selected = false;
		satText.header = true;
		days.add(satText);

		DayCell sunText = new DayCell();
		sunText.text = sundayText;
		sunText.date = "";
		sunText.selected = false;
		sunText.header = true;
		days.add(sunText);
	}

	private void buildMonth(int year, int month) {

		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, 10);// 此处只用到了年和月，日无关紧要，所以设为10
		calendar.set(Calendar.DATE, 1);// 设定为该月的第一天
		// Makes Calendar recompute its fields after the two set calls, so DAY_OF_WEEK below
		// reflects the first of the month.
		calendar.getTime();
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		int difference = 0;
		// 根据这个月的1号是星期几，找到上个月的最后若干天（如果该月1号就是星期一，则往前显示一整周）
		switch (dayOfWeek) {
		// difference is the number of days to step back to a Monday: a 1st on Wednesday gives 2,
		// and a 1st on Sunday gives 6.
		case Calendar.SUNDAY:
			difference = 6;
			break;
		case Calendar.MONDAY:
			difference = 7;
			break;
		case Calendar.TUESDAY:
			difference = 1;
			break;
		case Calendar.WEDNESDAY:
			difference = 2;
			break;
		case Calendar.THURSDAY:
			difference = 3;
			break;
		case Calendar.FRIDAY:
			difference = 4;
			break;
		case Calendar.SATURDAY:
			difference = 5;
			break;
		}
		// 将日历指针指向上个月最后一个星期一
		calendar.add(Calendar.DAY_OF_YEAR, -difference);

		// Cleared in place, not replaced, so the adapter keeps reading the same list.
		days.clear();

		// 每个月总是显示6周，即6行
		
		int maxCellCount = 6 * 7;
		// Headers go back first, so dates start at position 7.
		initWeekHeaders();
		for (int i = 0; i < maxCellCount; i++) {
			DayCell cell = new DayCell();
			int dateNumber = calendar.get(Calendar.DAY_OF_MONTH);
			cell.text = String.valueOf(dateNumber);
			Date date = calendar.getTime();
			cell.date = dateFormat.format(date);
			boolean isSelectedDay = false;
			// A cell is selected if its date appears anywhere in initialSelectedDays; duplicates
			// in the list change nothing.
			for (String day : initialSelectedDays) {
				if (day.equals(cell.date)) {
					isSelectedDay = true;
				}
			}
			if (isSelectedDay) {
				cell.selected = true;
			} else {
				cell.selected = false;
			}
			cell.header = false;
			// A cell dated one day before today compares below todayString and becomes not
			// selectable; today itself stays selectable.
			if (!perCurrentDaySelectable) {
				if (cell.date.compareTo(todayString) < 0) {
					cell.selectable = false;
				} else {
					cell.selectable = true;
				}
			} else {
				cell.selectable = true;
			}
			days.add(cell);
			// Adding to DAY_OF_YEAR rolls over month and year ends, so the 42 cells run on without
			// a break across months.
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}
	}

	/**
	 * Adapter over days. Each cell is styled by rules applied in order, with later rules
	 * overriding earlier ones: base background, then header, selected or normal styling, then
	 * today, then past dates.
	 */
	class CalendarAdapter extends BaseAdapter {
		final EagleCalendarView calendarView = EagleCalendarView.this;
		private LayoutInflater inflater;

		public CalendarAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return days.size();
		}

		@Override
		public Object getItem(int position) {
			return days.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is not reused; every call inflates a new cell.
			convertView = inflater.inflate(R.layout.eagle_calendar_view_cell, null);
			FrameLayout container = (FrameLayout) convertView.findViewById(R.id.cell);
			View dayTv = convertView.findViewById(R.id.text);
			ImageView selectedDaysBgView = (ImageView) convertView.findViewById(R.id.bgPic);

			// 前extraWidthColumns列的格子各多占1像素
			if (columnWidth > 0) {
				if (cellLayoutParams == null) {
					// This single LayoutParams object is shared by all cells and resized for each
					// position.
					cellLayoutParams = new AbsListView.LayoutParams(columnWidth, columnWidth);
				}
				cellLayoutParams.height = cellLayoutParams.width;
				// position % 7 gives the column because every row, headers included, has seven
				// cells; with extraWidthColumns 2, columns 0 and 1 get columnWidth + 1.
				if (position % 7 < extraWidthColumns) {
					cellLayoutParams.width = columnWidth + 1;
				} else {
					cellLayoutParams.width = columnWidth;
				}
				container.setLayoutParams(cellLayoutParams);

			}

			selectedDaysBgView.setBackgroundDrawable(defaultBgPic);
			((TextView) dayTv).setTextSize(dayTextSize);

			// Header text is a weekday name, not a number, so parseInt must run only on date
			// cells.
			if (!days.get(position).header) {
				// A day number far from its position belongs to a neighboring month. A
				// previous-month 30 at position 7 gives |30 - 7| = 23 and is out of range, the 1st
				// at position 9 gives 8, and a next-month 1 at position 45 gives 44.
				if (Math.abs(Integer.parseInt(days.get(position).text) - position) > 15) {
					container.setBackgroundColor(outOfRangeBgColor);
				} else {
					container.setBackgroundColor(dayBgColor);
				}
			}
			((TextView) dayTv).setText(days.get(position).text);

			if (days.get(position).header) {// set week header view
				container.setBackgroundColor(weekHeaderBgColor);
				((TextView) dayTv).setTextColor(weekHeaderTextColor);
				((TextView) dayTv).setTextSize(weekHeaderTextSize);
			} else if (days.get(position).selected) {// set selected cell view
				((TextView) dayTv).setTextColor(selectedTextColor);
				// A selected-background drawable goes on the image layer; without one, the
				// container's background color changes instead.
				if (selectedBgPic != null) {
					selectedDaysBgView.setBackgroundDrawable(selectedBgPic);
				} else {
					container.setBackgroundColor(selectedBgColor);
				}
			} else {// set normal cell view
				if (Math.abs(Integer.parseInt(days.get(position).text) - position) > 15) {
					container.setBackgroundColor(outOfRangeBgColor);
					((TextView) dayTv).setTextColor(disabledTextColor);
				} else {
					container.setBackgroundColor(dayBgColor);
					// Headers take positions 0–6 from Monday to Sunday, so a (position + 1) % 7 of
					// 6 or 0 is the Saturday or Sunday column; position 12 gives 13 % 7 = 6.
					if (((position + 1) % 7 == 6) || ((position + 1) % 7 == 0)) {
						((TextView) dayTv).setTextColor(weekendTextColor);
					} else {
						((TextView) dayTv).setTextColor(dayTextColor);
					}
				}
			}
			// Runs after the rules above and overrides them; a selected today keeps the selected
			// look.
			if (days.get(position).date.equals(todayString)) {// today view
				if (days.get(position).selected) {// 今天同时也是被选中的日子
					if (selectedBgPic != null) {
						selectedDaysBgView.setBackgroundDrawable(selectedBgPic);
					} else {
						container.setBackgroundColor(selectedBgColor);
					}
					((TextView) dayTv).setTextColor(selectedTextColor);
				} else {
					if (todayBgPic != null) {
						selectedDaysBgView.setBackgroundDrawable(todayBgPic);
					} else {
						container.setBackgroundColor(todayBgColor);
					}
					((TextView) dayTv).setTextColor(todayTextColor);
				}
			}
			// Applied last, so past dates show the disabled color even when they are selected or
			// today.
			if (!perCurrentDaySelectable && !days.get(position).header && !days.get(position).selectable) {//过去的日子设为不可选状态
				((TextView) dayTv).setTextColor(disabledTextColor);
			}
			// Each cell gets its own CalendarDayClickListener with this adapter and its position.
			container.setOnClickListener(new CalendarDayClickListener(this, position));
			return convertView;
		}

	}

	// 日历的每个格子
	class DayCell {
		/**
		 * Day of month as digits for date cells, or a weekday label for headers.
		 */
		public String text;
		public boolean selected;
		/**
		 * yyyy-MM-dd for date cells, empty for headers.
		 */
		public String date;
		public boolean header;
		/**
		 * False only for dates before today when past days are not selectable.
		 */
		public boolean selectable;

	}

}
