package com.tornevel.eagle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.tornevel.eagle.R;
import com.tornevel.eagle.adapter.NumberRangeAdapter;
import com.tornevel.eagle.callback.WheelChangeListener;
import com.tornevel.eagle.util.LogUtils;

/**
 * 时间选择器
 * 小时
 * 分钟
 */
public class EagleTimePickerByWheelView extends LinearLayout{
	public static final String TAG = EagleTimePickerByWheelView.class.getCanonicalName();
	private Context context;
	TimePicker.OnTimeChangedListener timeChangedListener;
	/** 小时的最大个数 */
	private int hourCount = 24;

	/** 分钟的最大个数 */
	private int minuteCount = 60;
	/** 小时与分钟之间的符号 */
	private String separator = ":";
	/** 分钟后面附加的字符串 */
	private String suffix = "";
	/**是否展示小时与分钟之间的符号*/
	private boolean separatorVisible = true;
	/**是否展示分钟后面附加的字符串*/
	private boolean suffixVisible = false;
	
	private int backgroundColor;
	/**
	 * initialHour and initialMinute are -1 when the attribute is absent.
	 */
	private int initialHour;//初始的小时
	private int initialMinute;//初始的分钟
	private int itemTextSize;//文本大小
	private int selectedTextColor;//选中文本的颜色
	private int unselectedTextColor;//未选择文本的颜色
	
	private EagleWheelView hourWheel;
	private EagleWheelView minuteWheel;
	private WheelChangeListener hourChangedListener;
	private WheelChangeListener minuteChangedListener;
	/**
	 * Black with alpha 0xF0, which is nearly opaque.
	 */
	private int defaultWheelColor = 0xF0000000;//滚轮上的默认字体颜色
	
	public EagleTimePickerByWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LogUtils.logError(TAG, "************* EagleTimePicker(Context context, AttributeSet attrs)");
		this.context = context;
		loadAttributes(context,attrs);
		
		init();
	}

	public void setOnTimeChangedListener(
			TimePicker.OnTimeChangedListener timeChangedListener2) {
		this.timeChangedListener = timeChangedListener2;
		
	}
	
	int hour;
	int minute;
	/**
	 * 设置当前展示的“小时”
	 * @param hour 时间（小时）<br> 范围为0，1，2，3...(hourCount-1)
	 */
	public void setCurrentHour(int hour){
		LogUtils.logError(TAG, "************* setCurrentHour("+hour+")");
		this.hour = hour;
		// hourWheel exists only after init(), which the constructor runs, so calling this earlier
		// is not possible from outside.
		hourWheel.setCurrentItem(hour);
	}
	
	/**
	 * 设置当前展示的“分钟”
	 * @param minute 时间（分钟）<br> 范围为0，1，2，3...(minuteCount-1)
	 */
	public void setCurrentMinute(int minute){
		LogUtils.logError(TAG, "************* setCurrentMinute("+minute+")");
		this.minute = minute;
		minuteWheel.setCurrentItem(minute);
	}
	

	/** 初始参数设置 */
	private void loadAttributes(Context context,AttributeSet attrs) {
		LogUtils.logError(TAG, "************* initParams(Context context, AttributeSet attrs)");

		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.EagleTimePickerByWheelView);
		hourCount = a.getInt(0, hourCount);
		minuteCount = a.getInt(1, minuteCount);
		separator = a.getString(3);
		if (TextUtils.isEmpty(separator)) {
			separator = ":";
		}
		suffix = a.getString(4);
		if (TextUtils.isEmpty(suffix)) {
			suffix = "";
		}
		separatorVisible = a.getBoolean(5,true);
		suffixVisible = a.getBoolean(6,false);
		backgroundColor=a.getColor(2, 0);
		
		
		// A value of 0 or more presets the hour, and init() then selects it on the wheel. With -1
		// the wheel keeps its own starting item.
		initialHour = a.getInt(7, -1);
		if(initialHour>-1){
			hour = initialHour; 
		}
		
		initialMinute = a.getInt(8, -1);
		if(initialMinute>-1){
			minute = initialMinute;
		}
		// The default of 24 is taken as pixels, because getDimensionPixelSize returns pixels.
		itemTextSize=a.getDimensionPixelSize(9, 24);
		selectedTextColor=a.getColor(10, defaultWheelColor);
		unselectedTextColor=a.getColor(11, defaultWheelColor);
		a.recycle();
	}
	
	
	/** 初始化子控件 */
	@SuppressLint("NewApi")
	private void init() {
		LogUtils.logError(TAG, "************* init()");
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundColor(backgroundColor);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		
		setGravity(Gravity.CENTER_HORIZONTAL);
		setPadding(0, 20, 0, 20);
		hourWheel = new EagleWheelView(context);
		// Colours are copied onto the wheel once, so changing these fields later does not affect a
		// wheel that already exists.
		hourWheel.selectedTextColor=selectedTextColor;
		hourWheel.unselectedTextColor=unselectedTextColor;
		// Both bounds are inclusive, so the hours run from 0 to hourCount − 1.
		NumberRangeAdapter hourWheelViewAdapter = new NumberRangeAdapter(0, hourCount - 1);
		hourWheel.setAdapter(hourWheelViewAdapter);
		// A cyclic wheel wraps from the last value back to the first.
		hourWheel.setCyclic(true);
		if (separatorVisible) {
			// Unlike EagleTimePicker, the separator is drawn as the hour wheel's label rather than
			// as a separate view.
			hourWheel.setLabel(separator);
		}
		if(initialHour != -1){
			hourWheel.selectItem(hour, true);
		}
		hourWheel.textSize=itemTextSize;
		
		minuteWheel = new EagleWheelView(context);
		minuteWheel.selectedTextColor=selectedTextColor;
		minuteWheel.unselectedTextColor=unselectedTextColor;
		// "%02d" pads minutes to two digits, so 5 shows as "05".
		NumberRangeAdapter minuteWheelViewAdapter= new NumberRangeAdapter(0, minuteCount - 1,"%02d");
		minuteWheel.setAdapter(minuteWheelViewAdapter);
		minuteWheel.setCyclic(true);
		if (suffixVisible) {
			// The suffix likewise becomes the minute wheel's label.
			minuteWheel.setLabel(suffix);
		}
		if (initialMinute != -1) {
			minuteWheel.selectItem(minute, true);
		}
		minuteWheel.textSize=itemTextSize;
		
		
		hourChangedListener=new WheelHourListener(this);
		minuteChangedListener = new WheelMinuteListener(this);
		
		
		
		hourWheel.addChangeListener(hourChangedListener);
		minuteWheel.addChangeListener(minuteChangedListener);
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		// Horizontal margins of 20 px on both wheels, plus 20 px of vertical padding on the row.
		params.leftMargin=20;
		params.rightMargin=20;
		//添加小时
		addView(hourWheel, params);
		//添加分钟
		addView(minuteWheel, params);
	}
}
