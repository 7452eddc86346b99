/*
 * Bottom tab that keeps its own selected look and red-dot bubble in step through two app-wide
 * broadcasts. Both receivers are registered when the view attaches and removed when it detaches.
 * "TAB_SELECT" carries the index of the tab to highlight, and every tab compares it with its own
 * tabId. "TAB_BUBBLE" carries a Bundle of booleans keyed by tab id as text. The initial state
 * comes from the CustomTabView styleable attributes.
 */
package com.tornevel.eagle.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;

public class CustomTabView extends FrameLayout {
	public class BubbleReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bubbles = intent.getBundleExtra("bubble");
			// Bundle keys are the tab id as a string, e.g. tabId 2 reads key "2". When the key is
			// absent, the bubble keeps its current state.
			final String key = String.valueOf(tabId);
			if (!bubbles.containsKey(key)) {
				return;
			}
			if (bubbles.getBoolean(key)) {
				bubbleImage.setVisibility(View.VISIBLE);
			}else {
				// INVISIBLE rather than GONE keeps the bubble's space, so the tab layout does not
				// shift.
				bubbleImage.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@SuppressLint("ResourceAsColor")
	public class TabSelectReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra reads as 0, which selects the tab whose id is 0.
			int id = intent.getIntExtra("index", 0);
			if (id == tabId) {
				// A broadcast selection uses R.color.color4, while the initial selected colour
				// from attributes is the literal 0xFFFF9227.
				label.setTextColor(context
						.getResources().getColor(R.color.color4));
				tabImage.setBackgroundResource(selectedImageRes);
				selectedImage.setVisibility(View.VISIBLE);
			} else {
				// Every tab that does not match is reset, so exactly the one matching tab stays
				// highlighted after a broadcast.
				label.setTextColor(0xFF6B6B6B);
				tabImage.setBackgroundResource(normalImageRes);
				selectedImage.setVisibility(View.INVISIBLE);
			}
		}
	}

	private TextView label;
	private ImageView tabImage;
	private ImageView selectedImage;
	private ImageView bubbleImage;
	/**
	 * Resource ids for the tab image. They default to home_selected and home when the attributes
	 * are absent, and stay 0 with the one-argument constructor.
	 */
	private int selectedImageRes;
	private int normalImageRes;

	private TabSelectReceiver tabSelectReceiver = new TabSelectReceiver();
	private BubbleReceiver bubbleReceiver = new BubbleReceiver();

	public CustomTabView(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Assigned only from attributes. With the one-argument constructor it stays 0, so that tab
	 * answers index 0 and bubble key "0".
	 */
	private int tabId;

	public CustomTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CustomTabView);
		try {
			// Index 4 marks the tab that starts selected. It sets the colour, indicator and image
			// before any broadcast arrives.
			boolean selected = typedArray.getBoolean(
					4, false);
			label.setTextColor(selected ? 0xFFFF9227 : 0xFF6B6B6B);
			// Tab的Id
			tabId = typedArray.getInteger(
					0, 0);
			String title = typedArray.getString(1);
			selectedImageRes = typedArray.getResourceId(
					2,
					R.drawable.home_selected);
			normalImageRes = typedArray.getResourceId(
					3, R.drawable.home);
			selectedImage.setVisibility(selected ? View.VISIBLE
					: View.INVISIBLE);
			label.setText(title);
			tabImage.setBackgroundResource(selected ? selectedImageRes
					: normalImageRes);
		} finally {
			typedArray.recycle();
		}
	}

	private void initViews() {
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.custom_tab, null);
		addView(rl);
		label = (TextView) rl.findViewById(R.id.tab_text);
		tabImage = (ImageView) rl.findViewById(R.id.tab_img);
		selectedImage = (ImageView) rl.findViewById(R.id.selected_img);
		bubbleImage = (ImageView) rl.findViewById(R.id.bubbleImage);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		final IntentFilter filter = new IntentFilter();
		filter.addAction("com.tornevel.eagle.action.TAB_SELECT");
		// Both receivers register on attach and unregister together in onDetachedFromWindow. The
		// two calls must stay paired, because unregistering a receiver that was never registered
		// throws.
		getContext().registerReceiver(tabSelectReceiver, filter);
		final IntentFilter bubbleFilter = new IntentFilter();
		bubbleFilter.addAction("com.tornevel.eagle.action.TAB_BUBBLE");
		getContext().registerReceiver(bubbleReceiver, bubbleFilter);
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(tabSelectReceiver);
		getContext().unregisterReceiver(bubbleReceiver);
		super.onDetachedFromWindow();
	}
}
