/*
 * Header row with a left image, a centre text and a small bubble image. Its three-attribute
 * styleable is read once in init; after that, public setters change each part directly. Without
 * attributes, all three keep whatever the layout file sets.
 */
package com.tornevel.eagle.view;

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
	private String title;
	private Drawable leftDrawable;
	private boolean showBubble;
	private ImageView leftIcon = null;
	private ImageView bubbleIcon = null;
	private TextView textView = null;

	public CustomMyFirendTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, context);
	}

	public CustomMyFirendTopView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, context);
	}

	public CustomMyFirendTopView(Context context) {
		super(context);
		// With null attrs, init skips attribute reading entirely, so the bubble keeps its layout
		// visibility instead of the default of true.
		init(null, context);
	}

	/**
	 * Inflation and view lookup always run first. The setters depend on these fields and would
	 * throw NullPointerException if init had not run.
	 */
	public void init(AttributeSet attrs, Context context) {
		// 加载布局
		LayoutInflater.from(context).inflate(R.layout.custom_my_firend_top,
				this, true);
		leftIcon = (ImageView) this.findViewById(R.id.leftIcon);
		bubbleIcon = (ImageView) this.findViewById(R.id.bubbleIcon);
		textView = (TextView) this.findViewById(R.id.text);
		if (null != attrs) {
			// 设置左边头像以及小红点是否可见
			TypedArray typedArray = this.getContext().obtainStyledAttributes(
					attrs, R.styleable.CustomMyFirendTopView);
			// Index 0 is the title, 1 the left drawable and 2 the bubble flag.
			title = typedArray
					.getString(0);
			leftDrawable = typedArray
					.getDrawable(1);
			// 是否显示下面的小红点
			showBubble = typedArray.getBoolean(
					2, true);
			typedArray.recycle();
			// An empty or absent title leaves the layout's text unchanged. A missing drawable
			// likewise keeps the layout's image.
			if (!TextUtils.isEmpty(title)) {
				// 设置标题
				textView.setText(title);
			}

			if (null != leftDrawable) {
				// 设置左边的头像
				leftIcon.setImageDrawable(leftDrawable);
			}

			// The bubble is removed with GONE, so the space it took is released. CustomTabView, by
			// contrast, uses INVISIBLE.
			if (showBubble) {
				bubbleIcon.setVisibility(View.VISIBLE);
			} else {
				bubbleIcon.setVisibility(View.GONE);
			}
		}
	}

	// 修改中间的显示文字
	public void setTextValue(String valueString) {
		textView.setText(valueString);
	}

	public void setLeftIcon(int resourceId) {
		leftIcon.setImageResource(resourceId);
	}

	public void setBubbleVisiblility(boolean flag) {
		if (flag) {
			bubbleIcon.setVisibility(View.VISIBLE);
		} else {
			bubbleIcon.setVisibility(View.GONE);
		}
	}

}
