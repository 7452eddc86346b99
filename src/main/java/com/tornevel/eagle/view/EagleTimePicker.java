/*
 * Horizontal time picker made of an hour NumberPicker, a separator label, a minute NumberPicker
 * and a suffix label, added in that order. The constructor reads styled attributes into fields
 * first and builds the views from them afterwards, so initViews depends on readAttributes having
 * run. Value changes from the two pickers go to TimePickerHourListener and
 * TimePickerMinuteListener, each created with this view. The public setters update both the stored
 * field and the picker.
 */
package com.tornevel.eagle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

/**
 * 自定义组合控件EagleTimePicker，由两个NumberPicker组成
 *
 */
public class EagleTimePicker extends LinearLayout {

	private int backgroundColor;
	private int textColor;
	/**
	 * A count of values, not the top value: the picker runs from 0 to hourCount - 1, so 24 gives
	 * 0–23 and 12 gives 0–11.
	 */
	private int hourCount = 24;// 内部用于Number picker进制
	private int minuteCount = 60;// 内部用于Number picker进制
	private String separator = ":";
	private String suffix = "";
	private boolean suffixVisible = false;
	private boolean separatorVisible = true;
	private Context context;
	private NumberPicker hourPicker;
	private NumberPicker minutePicker;

	private TextView separatorView;// 分隔符，默认为":"
	private TextView suffixView;// 后缀文本

	/**
	 * Stored copies of the time; setCurrentHour and setCurrentMinute set these and the pickers
	 * together.
	 */
	int currentHour;
	int currentMinute;

	public static final String TAG = EagleTimePicker.class.getCanonicalName();

	public EagleTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		LogUtils.logError(TAG, "************* EagleTimePicker(Context context, AttributeSet attrs)");
		this.context = context;
		readAttributes(context, attrs);// 读取属性
		initViews();// 初始化视图及参数
	}

	/**
	 * Stored in timeChangedListener; the picker listeners are created with this view.
	 */
	public void setOnTimeChangedListener(TimePicker.OnTimeChangedListener listener) {
		this.timeChangedListener = listener;
	}

	/**
	 * These setters store the value and move the pickers.
	 */
	public void setCurrentHour(int currentHour) {
		// Requires initViews to have run, since hourPicker is created there.
		this.currentHour = currentHour;
		hourPicker.setValue(currentHour);
	}

	public void setCurrentMinute(int currentMinute) {
		this.currentMinute = currentMinute;
		minutePicker.setValue(currentMinute);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		LogUtils.logError(TAG, "************* initParams(Context context, AttributeSet attrs)");
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.EagleTimePicker);
		// Read by index into the styleable array, so each index must follow the declaration order.
		this.hourCount = arr.getInt(0, 24);//此处默认值应与成员变量hourCount一致
		this.minuteCount = arr.getInt(1, 60);//此处默认值应与成员变量minuteCount一致
		// An empty or missing separator falls back to ":".
		this.separator = arr.getString(3);
		if (TextUtils.isEmpty(separator)) {
			separator = ":";
		}
		this.suffix = arr.getString(4);
		// A missing suffix becomes "", so setText never gets null.
		if(TextUtils.isEmpty(suffix)){
			suffix="";
		}
		this.separatorVisible = arr.getBoolean(6, true);
		this.suffixVisible = arr.getBoolean(7, false);//此处默认值应与成员变量suffixVisible一致
		this.textColor = arr.getColor(5, 0xFF000000);// 默认黑色,本体系色值都写为八位
		this.backgroundColor = arr.getColor(2, 0x00000000);// 默认透明,本体系色值都写为八位

		arr.recycle();// 回收属性
	}

	@SuppressLint("NewApi")
	private void initViews() {
		LogUtils.logError(TAG, "************* init()");
		this.setOrientation(LinearLayout.HORIZONTAL);
		// Transparent unless a background attribute was given.
		this.setBackgroundColor(backgroundColor);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		separatorView = new TextView(context);
		separatorView.setText(separator);
		separatorView.setTextColor(textColor);
		if (!separatorVisible) {
			separatorView.setVisibility(View.GONE);
		} else {
			separatorView.setVisibility(View.VISIBLE);
		}
		suffixView = new TextView(context);
		suffixView.setText(suffix);
		suffixView.setTextColor(textColor);
		if (!suffixVisible) {
			suffixView.setVisibility(View.GONE);
		} else {
			suffixView.setVisibility(View.VISIBLE);
		}
		hourPicker = new NumberPicker(context);
		// NumberPicker's minimum defaults to 0, so only the maximum is set: with minuteCount 60
		// the minutes run 0–59.
		hourPicker.setMaxValue(hourCount - 1);
		minutePicker = new NumberPicker(context);
		minutePicker.setMaxValue(minuteCount - 1);
		hourListener = new TimePickerHourListener(this);
		minuteListener = new TimePickerMinuteListener(this);
		hourPicker.setOnValueChangedListener(hourListener);
		minutePicker.setOnValueChangedListener(minuteListener);
		// One params object, centered vertically, is shared by all four children.
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity=Gravity.CENTER_VERTICAL;
		this.addView(hourPicker, params);
		this.addView(separatorView, params);
		this.addView(minutePicker, params);
		this.addView(suffixView, params);
	}

	/**
	 * Created in initViews, so they exist only once construction has finished.
	 */
	private NumberPicker.OnValueChangeListener hourListener;
	private NumberPicker.OnValueChangeListener minuteListener;
	TimePicker.OnTimeChangedListener timeChangedListener;


}
