/*
 * Row with a label, a value text and a trailing arrow, set up from XML attributes and updated
 * later by setters. refresh copies the stored fields into the views. The public setters write
 * straight to the views and ignore empty text.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;

/**
 * 上面一排有两个TextView和后面有箭头的自定义控件：<br/>
 * 左边一个只读标签，右边一个文本，后面有箭头图标
 */
public class CustomTwoTextOneImageView extends RelativeLayout {
	private ImageView arrowImage = null;

	private TextView labelView = null;
	private TextView valueView = null;

	/**
	 * Only refresh reads these; later setter calls change the views but not these fields.
	 */
	public String label = "";
	public String value = "";
	private int labelColor;
	private int textColor;
	private String hint = "";
	private Drawable iconDrawable;
	private boolean showIcon;

	public CustomTwoTextOneImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, context);
	}

	public CustomTwoTextOneImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, context);
	}

	public void init(AttributeSet attrs, Context context) {
		LayoutInflater.from(context).inflate(R.layout.custom_my_firend_top, this, true);
		arrowImage = (ImageView) findViewById(R.id.cmft_img);
		labelView = (TextView) findViewById(R.id.cmft_titleview);
		valueView = (TextView) findViewById(R.id.cmft_editview);

		// Indices are 0 label color, 1 label, 2 text color, 3 value, 4 hint, 5 icon and 6
		// showIcon.
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				com.tornevel.base.R.styleable.CustomTwoTextViewOneImageView);
		label = a.getString(1);
		value = a.getString(3);
		// Opaque white is the default and also means "no color", so refresh keeps the layout's
		// color when it sees 0xffffffff, and white itself cannot be applied from XML.
		labelColor = a.getColor(0, 0xffffffff);
		textColor = a.getColor(2, 0xffffffff);
		hint = a.getString(4);
		iconDrawable = a.getDrawable(5);
		showIcon = a.getBoolean(6, true);
		a.recycle();
		refresh();
	}

	public void refresh() {
		// This only hides the arrow: showIcon true does not show a hidden arrow, and the custom
		// icon is applied only while the arrow is visible.
		if (!showIcon) {
			arrowImage.setVisibility(GONE);
		}

		if (arrowImage.getVisibility() == VISIBLE && iconDrawable != null) {
			arrowImage.setImageDrawable(iconDrawable);
		}

		// An empty label leaves the label view's visibility and text as the layout set them.
		if (!TextUtils.isEmpty(label)) {
			labelView.setVisibility(View.VISIBLE);
			labelView.setText(label);
		}
		if (labelColor != 0xffffffff) {
			labelView.setTextColor(labelColor);
		}

		// An empty value shows the hint instead, so value "" with hint "none" displays the hint
		// "none".
		if (!TextUtils.isEmpty(value)) {
			valueView.setText(value);
		} else {
			valueView.setHint(hint);
		}
		if (textColor != 0xffffffff) {
			valueView.setTextColor(textColor);
		}
	}

	public void setLabelValue(String text) {
		setTextIfNotEmpty(labelView, text);
	}

	public void setTextValue(String text) {
		setTextIfNotEmpty(valueView, text);
	}

	public void setLabelColor(int color) {
		setColor(labelView, color);
	}

	public void setTextColor(int color) {
		setColor(valueView, color);
	}

	/**
	 * Null or empty text is ignored and the previous text stays; a view that is GONE is made
	 * visible before its text is set.
	 */
	private void setTextIfNotEmpty(TextView view, String value) {
		if (!TextUtils.isEmpty(value)) {
			if (view.getVisibility() == View.GONE) {
				view.setVisibility(View.VISIBLE);
			}
			view.setText(value);
		}
	}

	private void setColor(TextView view, int color) {
		view.setTextColor(color);
	}

	/**
	 * Returns the text the view shows, which can differ from the value field after setTextValue.
	 */
	public String getTextValue() {
		return valueView.getText().toString();
	}

	/**
	 * The row is clickable only while the arrow is shown.
	 */
	public void setArrowVisibility(boolean visibility) {
		if (visibility) {
			arrowImage.setVisibility(View.VISIBLE);
			this.setClickable(true);
		} else {
			arrowImage.setVisibility(View.GONE);
			this.setClickable(false);
		}
	}
}
