/*
 * Composite row that inflates a layout with a label, a value and an icon and fills them once, at
 * construction, from styled attributes. Callers can then change text, colors and icon visibility.
 * initView copies every attribute into fields before it calls updateView, and updateView is the
 * only place those fields reach the child views. The public setters write straight to the child
 * views and leave labelText and valueText unchanged.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;

/** 自定义两个TextView和一个图标的组合控件
 */
public class CustomTwoTextOneImageView extends RelativeLayout {

	private ImageView arrowView = null;
	private TextView labelView = null;
	private TextView valueView = null;

	private int valueColor;
	private int labelColor;
	public String valueText = "";
	public String labelText = "";
	private Drawable icon;
	private boolean arrowVisible;
	private boolean optionalHint;
	private String hintText = "";
	
	public CustomTwoTextOneImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(attrs,context);
	}

	public CustomTwoTextOneImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs,context);
	}
	
	public void initView( AttributeSet attrs,Context context) {
		LayoutInflater.from(context).inflate(R.layout.custom_two_tv_one_iv, this, true);
		arrowView = (ImageView) findViewById(R.id.icon);
		labelView = (TextView) findViewById(R.id.tv1);
		valueView = (TextView) findViewById(R.id.tv2);

		// Attributes are read by index into the styleable array, so each index below must follow
		// the attribute order of that declaration.
		TypedArray arr = getContext().obtainStyledAttributes(attrs,R.styleable.CustomTwoTextViewOneImageView);
		labelText = arr.getString(1);
		valueText = arr.getString(3);
		// -1 marks an unset color and makes updateView skip the color, so an attribute of exactly
		// -1 (opaque white) also leaves the layout's own color in place.
		labelColor = arr.getColor(0, -1);
		valueColor = arr.getColor(2, -1);
		hintText = arr.getString(4);
		icon = arr.getDrawable(5);
		arrowVisible = arr.getBoolean(6, true);
		optionalHint = arr.getBoolean(7, false);
		arr.recycle();//回收TypedArray
		// Runs after recycle because it reads only the copied fields.
		updateView();
	}

	public void updateView() {
		// The icon is only hidden here, never shown again; setArrowVisibility is the way back to
		// visible.
		if (!arrowVisible) {
			arrowView.setVisibility(View.GONE);
		}
		if(arrowView.getVisibility()==View.VISIBLE&&icon !=null){
			arrowView.setImageDrawable(icon);
		}
		if (!TextUtils.isEmpty(labelText)) {
			labelView.setVisibility(View.VISIBLE);
			labelView.setText(labelText);
			// With the optional flag the plain label is replaced by HTML text that appends a grey
			// "（选填）" marker after labelText.
			if(optionalHint){
				labelView.setText(Html.fromHtml(labelText + "<font color='#999999'>（选填）</font>"));
			}
		}
		if(labelColor!=-1){
			labelView.setTextColor(labelColor);
		}
		// An empty or null value leaves the text as it is and shows hintText as the hint instead.
		if (!TextUtils.isEmpty(valueText)) {
			valueView.setText(valueText);
		} else {
			valueView.setHint(hintText);//若无值，则设置为提示文本
		}
		if(valueColor !=-1){
			valueView.setTextColor(valueColor);
		}
		
		
	}

	public void setLabelValue(String labelValue) {
		setTextIfNotEmpty(labelView, labelValue);
	}

	public void setTextValue(String textValue) {
		setTextIfNotEmpty(valueView, textValue);
	}

	public void setLabelColor(int color) {
		setTextColorOf(labelView, color);
	}
	public void setTextColor(int color) {
		setTextColorOf(valueView, color);
	}
	/**
	 * Null or empty text is ignored, so the previous text stays; a GONE view is made visible
	 * before it gets the text.
	 */
	private void setTextIfNotEmpty(TextView tv, String text) {
		if (!TextUtils.isEmpty(text)) {
			if (tv.getVisibility() == View.GONE) {
				tv.setVisibility(View.VISIBLE);
			}
			tv.setText(text);
		} 
	}
	
	private void setTextColorOf(TextView tv, int color) {
		tv.setTextColor(color);
	}
	
	/**
	 * Returns the shown text and never the hint, so an empty field yields "".
	 */
	public String getTextValue() {
		return valueView.getText().toString();
	}
	/**
	 * The whole row is clickable only while the icon is shown.
	 */
	public void setArrowVisibility(boolean visible) {
		if(visible){
			arrowView.setVisibility(View.VISIBLE);
			CustomTwoTextOneImageView.this.setClickable(true);
		}else{
			arrowView.setVisibility(View.GONE);
			CustomTwoTextOneImageView.this.setClickable(false);
		}
	}

}
