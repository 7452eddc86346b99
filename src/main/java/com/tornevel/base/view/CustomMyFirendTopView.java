/*
 * Row with an icon, a text and a bubble image, set from XML attributes at inflation and changeable
 * later through the public setters.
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

public class CustomMyFirendTopView extends RelativeLayout {

	private ImageView iconImage, bubbleImage = null;
	private TextView textView = null;

	private String text;
	private Drawable icon;
	private boolean showBubble;

	public CustomMyFirendTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, context);
	}

	public CustomMyFirendTopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, context);
	}

	/**
	 * With null attrs the views keep the layout's own text, icon and bubble visibility.
	 */
	public void init(AttributeSet attrs, Context context) {
		LayoutInflater.from(context).inflate(R.layout.custom_dialog_with_edittext, this, true);
		iconImage = (ImageView) findViewById(R.id.iconImage);
		bubbleImage = (ImageView) findViewById(R.id.bubble);
		textView = (TextView) findViewById(R.id.textView);
		if (attrs != null) {
			// Index 0 is the text, 1 the icon and 2 showBubble, which defaults to true so the
			// bubble shows unless turned off.
			TypedArray a = getContext().obtainStyledAttributes(attrs, com.tornevel.base.R.styleable.CustomMyFirendTopView);
			text = a.getString(0);
			icon = a.getDrawable(1);
			showBubble = a.getBoolean(2, true);
			a.recycle();
			// Null or empty text and a missing icon leave the layout's values in place.
			if (!TextUtils.isEmpty(text)) {
				textView.setText(text);
			}
			if (icon != null) {
				iconImage.setImageDrawable(icon);
			}
			if (showBubble) {
				bubbleImage.setVisibility(View.VISIBLE);
			} else {
				bubbleImage.setVisibility(View.GONE);
			}
		}
	}

	public void setTextValue(String text) {
		textView.setText(text);
	}

	public void setLeftIcon(int iconres) {
		iconImage.setImageResource(iconres);
	}

	public void setBubbleVisiblility(boolean visible) {
		if (visible) {
			bubbleImage.setVisibility(View.VISIBLE);
		} else {
			bubbleImage.setVisibility(View.GONE);
		}
	}

}
