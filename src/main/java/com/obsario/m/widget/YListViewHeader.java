/*
 * Builds the list header that grows as the user pulls. Its content view starts at height 0 and
 * setVisibleHeight resizes it, while bottom gravity keeps the content against the list's first
 * row. setState compares the new state with the stored previous one to choose which arrow rotation
 * to run. In the refreshing state it shows a progress image with a frame animation in place of the
 * arrow, and it sets the matching status text.
 */
package com.obsario.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsario.program.ResourceIds;
import com.obsario.program.ViewUtils2;

public class YListViewHeader extends LinearLayout {
	
	private LinearLayout contentView;
	private ImageView progressView;
	private ImageView arrowView;
	private TextView statusText;
	private Animation rotateUp;
	private Animation rotateDown;
	public static final int STATE_NORMAL = 0;
	public static final int STATE_DOWN_RELEASE_REFRESH = 1;
	public static final int STATE_REFRESHING = 2;
	
	/**
	 * Previous state, read by setState to choose arrow animations and updated at its end.
	 */
	private int state;
	
	public YListViewHeader(Context context) {
		super(context);
        this.state = STATE_NORMAL;
        initView(context);
	}

	public YListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.state = STATE_NORMAL;
        initView(context);
	}
	
	public int getContentHeight() {
		// Gives the laid-out height, which reflects setVisibleHeight only after the next layout
		// pass.
		return contentView.getHeight();
	}
	
	private void initView(Context context) {
		// Zero initial height keeps the header hidden until it is pulled.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		contentView = (LinearLayout) LayoutInflater.from(context).inflate(
				ResourceIds.layout.get(context, ""), null);
		addView(contentView, lp);
		setGravity(Gravity.BOTTOM);
		arrowView = (ImageView) findViewById(ResourceIds.id.get(context, ""));
		statusText = (TextView) findViewById(ResourceIds.id.get(context, ""));
		progressView = (ImageView) findViewById(ResourceIds.id.get(context, ""));
		
		// Rotations turn by 180 degrees about the arrow's centre. setFillAfter keeps the final
		// angle after the animation ends.
		rotateUp = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUp.setDuration(animationDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDown.setDuration(animationDuration);
		rotateDown.setFillAfter(true);
	}

	/**
	 * Field initializers run before the constructor body, so initView already sees 180 ms here.
	 */
	private final int animationDuration = 180;
	
	public void setState(int state) {
		// Repeating the current state returns early, so drag moves do not restart the animations
		// on every event.
		if (state == this.state)
			return;
		if (state == STATE_REFRESHING) {
			// 显示进度
			arrowView.clearAnimation();
			
			arrowView.setVisibility(View.GONE);
			progressView.setVisibility(View.VISIBLE);
			ViewUtils2.startFrameAnimation(progressView.getDrawable());
		} else {
			// 显示箭头
			arrowView.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.GONE);
			ViewUtils2.stopFrameAnimation(progressView.getDrawable());
		}
		switch (state) {
		case STATE_NORMAL:
			// Going back from release-ready turns the arrow down again, while coming from
			// refreshing just clears any rotation.
			if (this.state == STATE_DOWN_RELEASE_REFRESH) {
				arrowView.startAnimation(rotateDown);
			}
			if (this.state == STATE_REFRESHING) {
				 arrowView.clearAnimation();
			}
			statusText.setText(ResourceIds.string.get(getContext(), ""));
			break;
		case STATE_DOWN_RELEASE_REFRESH:
			if (this.state != STATE_DOWN_RELEASE_REFRESH) {
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUp);
				statusText.setText(ResourceIds.string.get(getContext(), ""));
			}
			break;
		case STATE_REFRESHING:
			statusText.setText(ResourceIds.string.get(getContext(), ""));
			break;
		default:
		}
		this.state = state;
	}
	
	public void setVisibleHeight(int height) {
		// Negative heights are clamped to 0, so the header is never given a negative layout
		// height.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.height = height;
		contentView.setLayoutParams(lp);
	}

}
