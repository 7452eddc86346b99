/*
 * Shows one month as a seven-column GridView: the shared days list holds seven weekday header
 * items followed by 42 day cells (six weeks starting on a Monday), and the inner CalendarAdapter
 * renders each item. The constructors read styled attributes once, then init sets today's year and
 * month, fires the year and month callbacks, builds days through fillMonth and attaches the
 * adapter. Selection is kept as yyyy-MM-dd strings in initSelectedDays and compared against each
 * cell's date. The year goes out through onPageClicked, the month through onPageSelected, a
 * selected date through onTitleSelected and an unselected date through onTitleClicked. Each cell's
 * clicks go to a DayClickListener given the adapter and position.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.util.LogUtil;
import com.tornevel.eagle.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class EagleCalendarView extends GridView {

	/**
	 * 日历是否可以多选
	 * 
	 */
	boolean multiSelect;

	private Context context;
	private PagerListener listener;

	private String mondayLabel;
	private String tuesdayLabel;
	private String wednesdayLabel;
	private String thursdayLabel;
	private String fridayLabel;
	private String saturdayLabel;
	private String sundayLabel;
	private int textColor;
	private int weekendTextColor;
	private int cellBackgroundColor;
	private int outOfRangeBackgroundColor;
	private int outOfRangeTextColor;
	private int headerTextColor;
	private float headerTextSize;
	private int headerBackgroundColor;
	private int todayTextColor;
	private int todayBackgroundColor;
	private int selectedTextColor;
	private int selectedBackgroundColor;
	private float textSize;

	/**
	 * ARGB defaults used when the matching attribute is missing from the layout.
	 */
	private int defaultTextColor = 0xFF000000;
	private int defaultSelectedBackgroundColor = 0xFFCCCCCC;
	private int defaultHeaderTextColor = 0xFFFFFFFF;
	private int defaultHeaderBackgroundColor = 0xFF888888;
	private int defaultCellBackgroundColor = 0xFFFFFFFF;
	private int defaultOutOfRangeBackgroundColor = 0xFF888888;
	private Drawable todayBackgroundDrawable;
	private Drawable selectedBackgroundDrawable;
	/**
	 * Also acts as a ceiling: text sizes read from attributes are clamped down to this value.
	 */
	private float defaultTextSize = 18;
	/** 当前展示的年份 */
	private int currentYear;
	/** 当前展示的月份 */
	private int currentMonth;
	/**
	 * 是否支持当天之前的日期可选择。 设为true表示都可以选择，设为false表示小于当天的都不能选择
	 */
	private boolean currentDaySelectable;
	private SimpleDateFormat dateFormat;
	Set<String> dateSet;
	/** 已选中的日期列表 */
	private List<String> initSelectedDays;
	/** 单元格的宽度 */
	int cellWidth = -1;
	/** 余数，表示每周可用的多余宽度（高度） */
	int remainderColumns = 0;
	/**
	 * One LayoutParams object shared by every cell; getView changes its width per position before
	 * applying it.
	 */
	private ViewGroup.LayoutParams cellLayoutParams;

	private int todayDayOfYear;

	private Drawable defaultBackground;
	CalendarAdapter adapter;

	List<DayItem> days;

	int extraCount;

	private String todayString;
	public static final String TAG = EagleCalendarView.class
			.getCanonicalName();

	/**
	 * 设置初始选中的日期
	 * 
	 * @param initSelectedDays
	 */
	public void setInitSelectedDays(List<String> initSelectedDays) {
		// A null argument keeps the previous list, but init still runs, so the view always
		// rebuilds and returns to today's month.
		if (initSelectedDays != null) {
			this.initSelectedDays = initSelectedDays;
		}
		init();
	}
	
	/**
	 * Registered after the constructor has already fired the first year and month callbacks, so
	 * those first callbacks find no listener.
	 */
	public void setOnEagleCalendarChangeLisenter(PagerListener listener){
		this.listener=listener;
	}
	
	/**
	 * 设置是否可以多选
	 * @param multi
	 */
	public void setMulitySelect(boolean multi) {
		this.multiSelect = multi;
		// refresh needs adapter, which init in the constructor has already created.
		refresh();
	}

	/**
	 * 设置当天之前的日期是否可选
	 * 
	 * @param selectable
	 */
	public void setPerCurrentDaySelectable(boolean selectable) {
		this.currentDaySelectable = selectable;
		refresh();
	}

	public EagleCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.e(TAG, "************* EagleCalendarView(Context context, AttributeSet attrs)");
		this.context = context;
		loadAttributes(context, attrs);
		init();
	}


	public EagleCalendarView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		Log.e(TAG, "************* EagleCalendarView" +
				"" +
				"Context context, AttributeSet attrs, int defStyle)");
		this.context = context;
		loadAttributes(context, attrs);
		init();
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		// The numeric arguments are indexes into the EagleCalendarView styleable array; each read
		// below falls back to a default.
		TypedArray a = context.obtainStyledAttributes(attrs,
				com.tornevel.base.R.styleable.EagleCalendarView);
		// 设置文本颜色
		textColor = a.getColor(4,
				defaultTextColor);
		// 设置单元格背景颜色
		cellBackgroundColor = a.getColor(
				5,
				defaultCellBackgroundColor);
		textSize = a.getDimension(3,
				defaultTextSize);
		// The size is capped at 18, so an attribute of 24 becomes 18, while smaller values are
		// kept.
		if (textSize > defaultTextSize) {
			textSize = defaultTextSize;
		}
		
		LogUtil.log(TAG, "mTextSize=" + textSize);
		// 星期几的文本颜色
		headerTextColor = a.getColor(0, defaultHeaderTextColor);
		// 设置星期几的文本的大小
		headerTextSize = a.getDimension(1, defaultTextSize);
		if (headerTextSize > defaultTextSize) {
			headerTextSize = defaultTextSize;
		}
		
		LogUtil.log(TAG, "mWeekNameTextSize=" + headerTextSize);
		// 设置星期几背景颜色
		headerBackgroundColor = a.getColor(2, defaultHeaderBackgroundColor);
		// 周末颜色
		weekendTextColor = a.getColor(6, defaultTextColor);
		// 不可点击文本颜色
		outOfRangeTextColor = a.getColor(7, defaultTextColor);
		// 不可点击背景颜色
		outOfRangeBackgroundColor = a.getColor(8, defaultOutOfRangeBackgroundColor);
		// 当前按钮背景颜色
		todayBackgroundColor = a.getColor(10, defaultHeaderBackgroundColor);
		// 当前文本颜色
		todayTextColor = a.getColor(9, defaultTextColor);
		// 当前按钮背景图片
		todayBackgroundDrawable = a.getDrawable(11);
		if (todayBackgroundDrawable == null) {
			Log.e(TAG, "mCurrentDayBgPic = null");
		}
		// 选中颜色
		selectedTextColor = a.getColor(12, defaultTextColor);
		// 选中背景
		selectedBackgroundColor = a.getColor(13, defaultSelectedBackgroundColor);
		// 选择背景图片
		selectedBackgroundDrawable = a.getDrawable(14);
		if (selectedBackgroundDrawable == null) {
			Log.e(TAG, "mSelectedDaysBgPic = null");
		}
		multiSelect = a.getBoolean(15, false);
		// 当天之前的日期是否可选
		currentDaySelectable = a.getBoolean( 16, true);

		mondayLabel = a.getString(17);
		// When a weekday label attribute is missing, the label falls back to a Chinese character
		// if the default locale language is "zh", and to an English three-letter abbreviation
		// otherwise.
		String language = Locale.getDefault().getLanguage();
		if (mondayLabel == null) {
			if (language.equals("zh")) {
				mondayLabel = "一";
			} else {
				mondayLabel = "Mon";
			}
		}

		tuesdayLabel = a.getString(18);
		if (tuesdayLabel == null) {
			if (language.equals("zh")) {
				tuesdayLabel = "二";
			} else {
				tuesdayLabel = "Tue";
			}
		}

		wednesdayLabel = a.getString(19);
		if (wednesdayLabel == null) {
			if (language.equals("zh")) {
				wednesdayLabel = "三";
			} else {
				wednesdayLabel = "Wed";
			}
		}

		thursdayLabel = a.getString(20);
		if (thursdayLabel == null) {
			if (language.equals("zh")) {
				thursdayLabel = "四";
			} else {
				thursdayLabel = "Thu";
			}
		}

		fridayLabel = a.getString(21);
		if (fridayLabel == null) {
			if (language.equals("zh")) {
				fridayLabel = "五";
			} else {
				fridayLabel = "Fri";
			}
		}
		saturdayLabel = a.getString(22);
		if (saturdayLabel == null) {
			if (language.equals("zh")) {
				saturdayLabel = "六";
			} else {
				saturdayLabel = "Sat";
			}
		}
		sundayLabel = a.getString(23);
		if (sundayLabel == null) {
			if (language.equals("zh")) {
				sundayLabel = "日";
			} else {
				sundayLabel = "Sun";
			}
		}

		// The TypedArray is released only after every attribute has been read.
		a.recycle();
	}

	private void init() {
		// Each helper object is created only if missing, so repeated init calls keep the same
		// format, selection list and default background.
		if (this.dateFormat == null) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		if (this.dateSet == null) {
			dateSet = new HashSet<String>();
		}
		if (this.initSelectedDays == null) {
			initSelectedDays = new ArrayList<String>();
		}
		if (defaultBackground == null) {
			defaultBackground = context.getResources().getDrawable(
					R.drawable.richen_icon_class2);
		}

		Calendar calendar2 = Calendar.getInstance();
		// Only the day of the year is stored. fillMonth compares dates through todayString.
		todayDayOfYear = calendar2.get(Calendar.DAY_OF_YEAR);
		Date date = calendar2.getTime();
		todayString = dateFormat.format(date);

		currentYear = calendar2.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so the +1 gives 1 to 12; fillMonth subtracts the 1 again.
		currentMonth = calendar2.get(Calendar.MONTH) + 1;

		// Both callbacks send the fields rather than their arguments; the two match here because
		// the fields were just assigned.
		callOnYearChanged2(currentYear);
		callOnMonthChanged2(currentMonth);

		setNumColumns(7);
		days = new ArrayList<DayItem>();
		addWeekdayHeaders();
		fillMonth(currentYear, currentMonth);
		// The adapter is created once and reused by later init calls; it reads the days field
		// directly, so replacing the list is enough.
		if (adapter == null) {
			adapter = new CalendarAdapter(context);
		}
		setAdapter(adapter);
		ViewTreeObserver.OnPreDrawListener listener = new CalendarPreDrawListener(this);
		getViewTreeObserver().addOnPreDrawListener(listener);
	}
	/**
	 * 年份改变的回调
	 * 
	 * @param newYear
	 */
	private void callOnYearChanged2(int newYear) {
		Log.e(TAG, "callOnYearChanged(" + newYear + ")");
		if (listener != null) {
			listener.onPageClicked(currentYear);
		}
	}

	/**
	 * 月份改变的回调
	 * 
	 * @param newMonth
	 */
	private void callOnMonthChanged2(int newMonth) {
		Log.e(TAG, "callOnMonthChanged(" + newMonth + ")");
		if (listener != null) {
			listener.onPageSelected(currentMonth);
		}
	}

	/**
	 * 选中了某一天的回调
	 * 
	 * @param data
	 */
	private void callOnDaySelected2(String data) {
		Log.e(TAG, "callOnDaySelected(" + data + ")");
		if (listener != null) {
			listener.onTitleSelected(data);
		}
	}

	/**
	 * 反选某一天的回调
	 * 
	 * @param data
	 */
	private void callOnDayUnselected2(String data) {
		Log.e(TAG, "callOnDayUnselected(" + data + ")");
		if (listener != null) {
			listener.onTitleClicked(data);
		}
	}

	/**
	 * 按当前年月重新生成日历并刷新
	 */
	private void refresh() {
		fillMonth(currentYear, currentMonth);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 添加星期的抬头（周一，周二...周日）
	 */
	private void addWeekdayHeaders() {
		// Header items have an empty date, so they never equal todayString, and the header flag
		// makes getView skip the numeric day parse for them.
		EagleCalendarView.DayItem day = new EagleCalendarView.DayItem();
		day.text = mondayLabel;
		day.date = "";
		day.selected = false;
		day.header = true;
		days.add(day);

		EagleCalendarView.DayItem day2 = new EagleCalendarView.DayItem();
		day2.text = tuesdayLabel;
		day2.date = "";
		day2.selected = false;
		day2.header = true;
		days.add(day2);

		EagleCalendarView.DayItem day3 = new EagleCalendarView.DayItem();
		day3.text = wednesdayLabel;
		day3.date = "";
		day3.selected = false;
		day3.header = true;
		days.add(day3);

		EagleCalendarView.DayItem day4 = new EagleCalendarView.DayItem();
		day4.text = thursdayLabel;
		day4.date = "";
		day4.selected = false;
		day4.header = true;
		days.add(day4);

		EagleCalendarView.DayItem day5 = new EagleCalendarView.DayItem();
		day5.text = fridayLabel;
		day5.date = "";
		day5.selected = false;
		day5.header = true;
		days.add(day5);

		EagleCalendarView.DayItem day6 = new EagleCalendarView.DayItem();
		day6.text = saturdayLabel;
		day6.date = "";
		day6.selected = false;
		day6.header = true;
		days.add(day6);

		EagleCalendarView.DayItem day7 = new EagleCalendarView.DayItem();
		day7.text = sundayLabel;
		day7.date = "";
		day7.selected = false;
		day7.header = true;
		days.add(day7);

	}

	class DayItem {
		public String text;
		/** 日期 */
		public String date;
		public boolean selected;
		public boolean header;
		/** 是否可选择 */
		public boolean selectable;
	}

	/**
	 * 生成42天的日历显示内容
	 * 
	 * @param year
	 * @param month
	 */
	private void fillMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// Year and month are set first, then the day moves to the 1st, so that DAY_OF_WEEK below
		// describes the month's first day.
		calendar.set(year, month - 1, 10);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// 使日历字段重新计算
		calendar.getTime();

		// offset is how many days of the previous month come before the 1st, so that the first
		// cell is a Monday; for example, a month starting on a Wednesday gives offset 2.
		int offset = 7;
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			offset = 6;
			break;
		case Calendar.MONDAY:
			// 月初为周一时，第一行整行显示上个月的最后一周
			break;
		case Calendar.TUESDAY:
			offset = 1;
			break;
		case Calendar.WEDNESDAY:
			offset = 2;
			break;
		case Calendar.THURSDAY:
			offset = 3;
			break;

		case Calendar.FRIDAY:
			offset = 4;
			break;

		case Calendar.SATURDAY:
			offset = 5;
			break;
		default:
			offset = 0;
			break;
		}
		// Steps back to that Monday; DAY_OF_YEAR arithmetic crosses month and year boundaries.
		calendar.add(Calendar.DAY_OF_YEAR, -offset);
		// Positions 0 to 6 are always headers and 7 to 48 are day cells, which the adapter's
		// column arithmetic depends on.
		days.clear();
		addWeekdayHeaders();
		// 设值日历格子
		for (int i = 0; i < 6 * 7; i++) {
			DayItem dayItem = new DayItem();
			dayItem.text = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
			Date date = calendar.getTime();
			dayItem.date = dateFormat.format(date);
			boolean collected = false;
			// A full scan of the selection list for each cell; duplicate entries still mark the
			// cell only once.
			for (String s : initSelectedDays) {
				if (s.equals(dayItem.date)) {
					collected = true;
				}
			}
			if (collected) {
				dayItem.selected = true;
			} else {
				dayItem.selected = false;
			}
			dayItem.header = false;
			// 判断当天是否可以选择
			if (!currentDaySelectable) {
				// The yyyy-MM-dd strings are compared, so the year is considered.
				if (dayItem.date.compareTo(todayString) < 0) {
					dayItem.selectable = false;
				} else {
					dayItem.selectable = true;
				}
			} else {
				dayItem.selectable = true;
			}
			days.add(dayItem);
			// Adding one day moves to the next cell's date, rolling into the next month or year as
			// needed.
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}
	}

	class CalendarAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public CalendarAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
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
			View view = inflater.inflate(R.layout.dialog_set, null);
			FrameLayout layout = (FrameLayout) view
					.findViewById(R.id.base_month_layout);

			TextView textview = (TextView) view
					.findViewById(R.id.base_month_text);
			ImageView imageview = (ImageView) view
					.findViewById(R.id.base_month_bgicon);

			// cellWidth stays -1 until it is set elsewhere; until then cells keep the inflated
			// layout's own size.
			if (cellWidth > 0) {
				if (cellLayoutParams == null) {
					cellLayoutParams = new AbsListView.LayoutParams(cellWidth,
							cellWidth);
				}
				// The height copies the width left by the previous cell, before this cell's width
				// is chosen.
				cellLayoutParams.height = cellLayoutParams.width;
				// position % 7 is the column because the headers fill exactly one row; columns
				// below remainderColumns get one extra pixel, so with remainderColumns 3 columns 0
				// to 2 are cellWidth + 1 wide.
				if ((position % 7) < remainderColumns) {
					cellLayoutParams.width = cellWidth + 1;
				} else {
					cellLayoutParams.width = cellWidth;
				}
				layout.setLayoutParams(cellLayoutParams);
			}

			imageview.setBackgroundDrawable(defaultBackground);
			
			textview.setTextSize(textSize);
			
			
			if (!days.get(position).header) {
				
				// Marks cells outside the shown month by the distance between the day number and
				// the position; for example, day 29 of the previous month at position 7 gives |29
				// - 7| = 22 > 15, and day 1 of this month at position 9 gives 8, which counts as
				// inside the month.
				if(Math.abs(Integer.parseInt(days.get(position).text)-position)>15){
					layout.setBackgroundColor(outOfRangeBackgroundColor);
				}else{
					layout.setBackgroundColor(cellBackgroundColor);
				}
				
			}
			textview.setText(days.get(position).text);
			if (days.get(position).header) {
				// The header styling comes after the day styling above, so it sets the final look
				// of the first row.
				layout.setBackgroundColor(headerBackgroundColor);
				textview.setTextColor(headerTextColor);
				textview.setTextSize(headerTextSize);
			} else {
				if (days.get(position).selected) {
					textview.setTextColor(selectedTextColor);
					// A selected cell uses the selected drawable on the image if one was given,
					// and otherwise the selected colour on the frame.
					if (selectedBackgroundDrawable != null) {
						imageview.setBackgroundDrawable(selectedBackgroundDrawable);
					} else {
						layout.setBackgroundColor(selectedBackgroundColor);
					}
				} else {
					
					if(Math.abs(Integer.parseInt(days.get(position).text)-position)>15){
						layout.setBackgroundColor(outOfRangeBackgroundColor);
						textview.setTextColor(outOfRangeTextColor);
					}else{
						layout.setBackgroundColor(cellBackgroundColor);
						// With Monday in column 0, (position + 1) % 7 equals 6 for column 5 and 0
						// for column 6; for example, position 12 gives 6 (Saturday) and position
						// 13 gives 0 (Sunday).
						if (((position + 1) % 7 == 6) || ((position + 1) % 7 == 0)) {// 周六或周日
							textview.setTextColor(weekendTextColor);
						} else {
							textview.setTextColor(textColor);
						}
					}
					
				}
			}

			// Today's cell is styled again after the general rules: a selected today keeps the
			// selected look, and otherwise it gets the today drawable or colour.
			if (days.get(position).date.equals(todayString)) {
				if (days.get(position).selected) {
					if (selectedBackgroundDrawable != null) {
						imageview.setBackgroundDrawable(selectedBackgroundDrawable);
					} else {
						layout.setBackgroundColor(selectedBackgroundColor);
					}
					textview.setTextColor(selectedTextColor);
				} else {
					if (todayBackgroundDrawable != null) {
						imageview.setBackgroundDrawable(todayBackgroundDrawable);
					} else {
						layout.setBackgroundColor(todayBackgroundColor);
					}
					textview.setTextColor(todayTextColor);
				}
			}
			// Runs last so that past, non-selectable days always show the out-of-range text
			// colour, even when today or selected styling was applied.
			if (!currentDaySelectable && !days.get(position).header
					&& !days.get(position).selectable) {
				textview.setTextColor(outOfRangeTextColor);
			}
			layout.setOnClickListener(new DayClickListener(this, position));
			return view;

		}
	}
}
