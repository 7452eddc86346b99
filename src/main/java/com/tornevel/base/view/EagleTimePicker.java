/*
 * Lays out an hour NumberPicker, a separator text, a minute NumberPicker and a suffix text in one
 * horizontal row. The constructor reads the attributes before init, because init uses the counts,
 * texts, visibility flags and colours to build the children. Value changes on the pickers go to
 * HourChangeListener and MinuteChangeListener, each built with this view, and the stored
 * timeChangedListener is available to them. The setters update both the fields and the pickers, so
 * they work only after the constructor has run.
 */
package com.tornevel.base.view;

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

import com.tornevel.base.R;
import com.tornevel.base.util.LogUtil;

public class EagleTimePicker extends LinearLayout{
	public static final String TAG = EagleTimePicker.class.getCanonicalName();
	private Context context;
	TimePicker.OnTimeChangedListener timeChangedListener;
	/**小时NumberPicker*/
	private NumberPicker hourPicker;
	/**分钟NumberPicker*/
	private NumberPicker minutePicker;
	/** 小时的最大个数 */
	private int hourCount = 24;
	/** 分钟的最大个数 */
	private int minuteCount = 60;
	/** 小时与分钟之间的符号 */
	private String separator = ":";
	/** 分钟后面附加的字符串 */
	private String suffix = "";
	private TextView separatorView;
	private TextView suffixView;
	/**是否展示小时与分钟之间的符号*/
	private boolean separatorVisible = true;
	/**是否展示分钟后面附加的字符串*/
	private boolean suffixVisible = false;
	
	private NumberPicker.OnValueChangeListener hourChangeListener;
	private NumberPicker.OnValueChangeListener minuteChangeListener;
	
	private int textColor;
	private int backgroundColor;
	public EagleTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		LogUtil.log(TAG, "************* EagleTimePicker(Context context, AttributeSet attrs)");
		this.context = context;
		loadAttributes(context,attrs);
		
		init();
	}

	public void setOnTimeChangedListener(
			TimePicker.OnTimeChangedListener timeChangedListener2) {
		this.timeChangedListener = timeChangedListener2;
		
	}
	
	/**
	 * The last values passed to setCurrentHour and setCurrentMinute; they start at 0.
	 */
	int currentHour;
	int currentMinute;
	/**
	 * 设置当前的“小时”
	 * @param hour 时间（小时）<br> 范围为0，1，2，3...(hourCount-1)
	 */
	public void setCurrentHour(int hour){
		// Stores the value and updates the picker.
		this.currentHour = hour;
		hourPicker.setValue(hour);
	}
	
	/**
	 * 设置当前的“分钟”
	 * @param minute 时间（分钟）<br> 范围为0，1，2，3...(minuteCount-1)
	 */
	public void setCurrentMinute(int minute){
		this.currentMinute = minute;
		minutePicker.setValue(minute);
	}
	

	/** 初始参数设置 */
	private void loadAttributes(Context context,AttributeSet attrs) {
		LogUtil.log(TAG, "************* initParams(Context context, AttributeSet attrs)");

		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.EagleTimePicker);
		// The counts set the picker ranges; for example, an hourCount of 12 gives hour values 0 to
		// 11.
		hourCount = a.getInt(0, hourCount);
		minuteCount = a.getInt(1, minuteCount);
		separator = a.getString(3);
		// A missing or empty separator falls back to ":", and the suffix falls back to an empty
		// string.
		if (TextUtils.isEmpty(separator)) {
			separator = ":";
		}
		suffix = a.getString(4);
		if (TextUtils.isEmpty(suffix)) {
			suffix = "";
		}
		separatorVisible = a.getBoolean(6,true);
		suffixVisible = a.getBoolean(7,false);
		// 设置文本颜色
		textColor = a.getColor(5, 0xFF000000);
		// The background defaults to 0, which is fully transparent in ARGB.
		backgroundColor=a.getColor(2, 0);
		a.recycle();
	}
	
	
	/** 初始化子控件 */
	@SuppressLint("NewApi")
	private void init() {
		LogUtil.log(TAG, "************* init()");
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundColor(backgroundColor);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		
		setGravity(Gravity.CENTER_HORIZONTAL);
		
		separatorView = new TextView(context);
		separatorView.setText(separator);
		separatorView.setTextColor(textColor);
		// GONE rather than INVISIBLE, so a hidden separator takes no space in the row.
		if(!separatorVisible){
			separatorView.setVisibility(View.GONE);
		}else{
			separatorView.setVisibility(View.VISIBLE);
		}
		
		suffixView = new TextView(context);
		suffixView.setText(suffix);
		suffixView.setTextColor(textColor);
		
		if(!suffixVisible){
			suffixView.setVisibility(View.GONE);
		}else{
			suffixView.setVisibility(View.VISIBLE);
		}
		
		hourPicker = new NumberPicker(context);
		// The minimum stays at NumberPicker's default of 0, so the values run from 0 to hourCount
		// - 1.
		hourPicker.setMaxValue(hourCount-1);
		
		
		minutePicker = new NumberPicker(context);
		minutePicker.setMaxValue(minuteCount-1);
		

		hourChangeListener = new HourChangeListener(this);
		minuteChangeListener=new MinuteChangeListener(this);
		
		hourPicker.setOnValueChangedListener(hourChangeListener);
		minutePicker.setOnValueChangedListener(minuteChangeListener);
		
		// One LayoutParams object is shared by all four children; the order of the addView calls
		// below is the order they appear on screen.
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		//添加小时
		addView(hourPicker, params);
		
		//添加分隔符
		addView(separatorView, params);
		
		//添加分钟
		addView(minutePicker, params);
		
		//添加分钟后面的字符
		addView(suffixView, params);
		
	}
	
}
