/*
 * Provides the pull-to-refresh header view. A bottom-gravity container starts at height 0, and
 * setVisiableHeight sizes it. setState moves between normal (0), ready (1) and refreshing (2). On
 * entering ready the arrow rotates up, and on going from ready back to normal it rotates down.
 * While refreshing, the progress bar replaces the arrow. The stored state makes a repeated call
 * with the same value return at once, so the rotation is not restarted.
 */
package com.tornevel.eagle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornevel.eagle.R;

public class XListViewHeader extends LinearLayout
{
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private Animation rotateUpAnim, rotateDownAnim;
	private LinearLayout container;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;

	/** 记录header view当前的状态 */
	private int state = 0;
	/**
	 * Length of each 180-degree arrow rotation, in milliseconds.
	 */
	private final int rotateDuration = 180;

	public XListViewHeader(Context context)
	{
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	/** 初始化视图 */
	private void initView(Context context)
	{
		// A height of 0 keeps the header collapsed until setVisiableHeight grows it.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(container, lp);
		// Bottom gravity keeps the arrow and hint at the lower edge while the height grows from 0.
		setGravity(Gravity.BOTTOM);
		arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		// A pivot of 0.5 relative to the view turns the arrow about its centre. setFillAfter keeps
		// the final angle after the animation ends, so the arrow stays pointing up or down.
		rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnim.setDuration(rotateDuration);
		rotateUpAnim.setFillAfter(true);
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnim.setDuration(rotateDuration);
		rotateDownAnim.setFillAfter(true);
	}

	/** 设置当前状态 */
	public void setState(int state)
	{
		if (state == this.state)
		{
			return;
		}

		// Refreshing drops any rotation and swaps the arrow for the progress bar; every other
		// state shows the arrow again.
		if (state == 2)
		{
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		}
		else
		{
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state)
		{
		case 0:
		{
			// Only the move from ready animates back down. Coming from refreshing, the rotation is
			// cleared so the arrow shows unrotated.
			if (this.state == 1)
			{
				arrowView.startAnimation(rotateDownAnim);
			}
			if (this.state == 2)
			{
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.xlistview_header_hint_normal);
			break;
		}
		case 1:
		{
			if (this.state != 1)
			{
				// Clearing first makes the up rotation start from 0 degrees even if a down
				// rotation was still running.
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUpAnim);
				hintView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		}
		case 2:
		{
			hintView.setText(R.string.xlistview_header_hint_loading);
			break;
		}
		// Other values change no text but are still stored as the current state.
		default:
		}
		this.state = state;
	}

	public void setVisiableHeight(int height)
	{
		// Negative heights are clamped, so -15 gives 0.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container
				.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	/**
	 * This reads the laid-out height, which can differ from a value just passed to
	 * setVisiableHeight until the next layout pass.
	 */
	public int getVisiableHeight()
	{
		return container.getHeight();
	}

}
