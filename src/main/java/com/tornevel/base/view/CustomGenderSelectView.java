/*
 * Two-image selector for a gender value, where tapping the first image selects 1 and the second
 * selects 0. Four XML drawables give each image a normal and a selected look, and selecting shows
 * one image's selected drawable and the other's normal one. Taps notify the registered
 * GenderSelectListener, while setDefaultGender changes the images without notifying.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornevel.base.listener.GenderSelectListener;
import com.tornevel.eagle.R;

public class CustomGenderSelectView extends RelativeLayout implements View.OnClickListener {

	private ImageView firstImage, secondImage = null;
	private Drawable firstNormal, secondNormal, firstSelected, secondSelected;
	private GenderSelectListener genderListener;

	public CustomGenderSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, context);
	}

	public CustomGenderSelectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, context);
	}

	public void setOnGenderSelectedListener(GenderSelectListener listener) {
		this.genderListener = listener;
	}

	private void init(AttributeSet attrs, Context context) {
		LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog_inshop, this, true);
		firstImage = (ImageView) findViewById(R.id.tag_first);
		secondImage = (ImageView) findViewById(R.id.tag_second);
		// Indices 0 to 3 are first normal, second normal, first selected and second selected.
		TypedArray a = getContext().obtainStyledAttributes(attrs, com.tornevel.base.R.styleable.CustomGenderSelectView);
		firstNormal = a.getDrawable(0);
		secondNormal = a.getDrawable(1);
		firstSelected = a.getDrawable(2);
		secondSelected = a.getDrawable(3);
		a.recycle();
		// A missing drawable only shows a toast and setup continues; a later selection may then
		// pass null to setImageDrawable, which clears that image.
		if (firstNormal == null || secondNormal == null || firstSelected == null || secondSelected == null) {
			Toast.makeText(context, "参数缺失，请设置所有图片参数", Toast.LENGTH_LONG).show();
		}
		applyImages();
	}

	/**
	 * Applies only the normal drawables, so nothing looks selected until a tap or
	 * setDefaultGender.
	 */
	private void applyImages() {
		if (firstNormal != null) {
			firstImage.setImageDrawable(firstNormal);
		}
		if (secondNormal != null) {
			secondImage.setImageDrawable(secondNormal);
		}
		firstImage.setOnClickListener(this);
		secondImage.setOnClickListener(this);
	}

	/**
	 * Values other than 0 and 1 change nothing.
	 */
	public void setDefaultGender(int gender) {
		selectGender(gender, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tag_first:
				selectGender(1, false);
				break;
			case R.id.tag_second:
				selectGender(0, false);
				break;
		}
	}

	/**
	 * isSetDefault skips the listener callback, so a default set in code is not reported as a user
	 * choice.
	 */
	private void selectGender(int gender, boolean isSetDefault) {
		switch (gender) {
			case 0:
				firstImage.setImageDrawable(firstNormal);
				secondImage.setImageDrawable(secondSelected);
				if (!isSetDefault) {
					notifyGender(0);
				}
				break;
			case 1:
				firstImage.setImageDrawable(firstSelected);
				secondImage.setImageDrawable(secondNormal);
				if (!isSetDefault) {
					notifyGender(1);
				}
				break;
		}
	}

	private void notifyGender(int gender) {
		// With no listener set, a selection only changes the images.
		if (genderListener != null) {
			genderListener.onGenderSelected(gender);
		}
	}
}
