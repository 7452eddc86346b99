/*
 * Builds the list footer from an inflated layout containing a content view, a loading indicator
 * and a hint text. The pull distance is stored as the content view's bottom margin. setState shows
 * either the hint or the indicator. hideContent and showContent switch the content height between
 * 0 and wrap-content.
 */
package com.obsario.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsario.program.ResourceIds;

public class YListViewFooter extends LinearLayout {

	private Context context;

	private View contentView;
	private View loadingView;
	private TextView hintText;

	public YListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * The bottom margin doubles as the pull distance and stays at or above 0, since
	 * setBottomMargin ignores negative values.
	 */
	public int getBottomMargin() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * normal status
	 */
	public static final int STATE_NORMAL = 0;

	/**
	 * ready to load more
	 */
	public static final int STATE_READY = 1;

	/**
	 * loading status
	 */
	public static final int STATE_LOADING = 2;

	/**
	 * Hides both views, then shows one of them. Any state other than READY or LOADING is handled
	 * like NORMAL.
	 */
	public void setState(int state) {
		hintText.setVisibility(INVISIBLE);
		loadingView.setVisibility(INVISIBLE);
		hintText.setVisibility(INVISIBLE);
		if (state == STATE_READY) {
			hintText.setVisibility(VISIBLE);
			hintText.setText(ResourceIds.string.get(getContext(), ""));
		} else if (state == STATE_LOADING) {
			loadingView.setVisibility(VISIBLE);
		} else {
			hintText.setVisibility(VISIBLE);
			hintText.setText(ResourceIds.string.get(getContext(), ""));
		}
	}

	public void hideContent() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	public void setBottomMargin(int height) {
		// Negative heights are dropped, leaving the previous margin in place.
		if (height < 0)
			return;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public YListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void showContent() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflated without a parent, so its layout params are set here after addView.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context)
				.inflate(ResourceIds.layout.get(getContext(), ""), null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(ResourceIds.id.get(context, ""));
		loadingView = moreView.findViewById(ResourceIds.id.get(context, ""));
		hintText = (TextView) moreView.findViewById(ResourceIds.id.get(context, ""));
	}
}
