/*
 * A linear layout that inflates the progress bar layout into itself and keeps its label, whose
 * text setText changes.
 */
package com.tornevel.eagle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;

public class ProgressBar extends LinearLayout {

	protected TextView label;

	public ProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ProgressBar(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.progress_bar, this);
		label = (TextView) findViewById(R.id.textView);
	}

	/**
	 * The int is a string resource id, not a number to display.
	 */
	public void setText(int text) {
		label.setText(text);
	}

}
