/*
 * Bottom tab item whose look follows app-wide broadcasts. It inflates a layout found by name and
 * reads its tab id, title, icons and initial selection from attributes. While attached, it listens
 * for a tab-select broadcast that highlights the tab whose view id matches and resets all others.
 * It also listens for a bubble broadcast that shows or hides its badge, keyed by tabId. Resources
 * are looked up by name with getIdentifier, which returns 0 for a missing name, so a renamed
 * resource shows up only at runtime.
 */
package com.tornevel.base.view;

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
import android.widget.TextView;

import com.tornevel.eagle.R;

public class CustomTabView extends FrameLayout {

	private TextView titleText;
	private ImageView iconImage, selectedImage, bubbleImage;

	private int selectedIconRes, normalIconRes;
	private int tabId;

	private TabSelectReceiver tabSelectReceiver = new TabSelectReceiver();
	private BubbleReceiver bubbleReceiver = new BubbleReceiver();

	public CustomTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

		// Values are read by position in this array, so index 0 (sv_detailTextColor) is tabId, 1
		// is the title, 2 the selected icon, 3 the normal icon and 4 (sv_buttonText) the selected
		// flag.
		TypedArray a = context.obtainStyledAttributes(attrs,
				new int[] {
						R.attr.sv_detailTextColor, R.attr.sv_titleTextColor, R.attr.sv_buttonBackgroundColor,
						R.attr.sv_buttonForegroundColor, R.attr.sv_buttonText });
		try {
			final boolean isSelected = a.getBoolean(4, false);
			// The initial colors are literal ARGB values, 0xFFFF9227 when selected and 0xFF6B6B6B
			// otherwise; a later select broadcast takes the selected color from the color4
			// resource.
			titleText.setTextColor(isSelected ? 0xFFFF9227 : 0xFF6B6B6B);
			tabId = a.getInteger(0, 0);
			String titleValue = a.getString(1);
			// The default icons are the drawables named home_selected and home in the app package.
			selectedIconRes = a.getResourceId(2,
					getResources().getIdentifier("home_selected", "drawable", getContext().getPackageName()));
			normalIconRes = a.getResourceId(3,
					getResources().getIdentifier("home", "drawable", getContext().getPackageName()));
			selectedImage.setVisibility(isSelected ? VISIBLE : INVISIBLE);
			titleText.setText(titleValue);
			iconImage.setBackgroundResource(isSelected ? selectedIconRes : normalIconRes);
		} finally {
			a.recycle();
		}
	}

	private void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(
				getResources()
						.getIdentifier("custom_tab", "layout", getContext().getPackageName()), null);
		addView(view);
		titleText = (TextView) view
				.findViewById(getResources().getIdentifier("tab_text", "id", getContext().getPackageName()));
		iconImage = (ImageView) view
				.findViewById(getResources().getIdentifier("tab_img", "id", getContext().getPackageName()));
		selectedImage = (ImageView) view.findViewById(getResources().getIdentifier("selected_img", "id",
				getContext().getPackageName()));
		bubbleImage = (ImageView) view.findViewById(getResources().getIdentifier("bubbleImage", "id",
				getContext().getPackageName()));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter tabSelectFilter = new IntentFilter();
		tabSelectFilter.addAction("com.tornevel.base.action.TAB_SELECT");
		getContext().registerReceiver(tabSelectReceiver, tabSelectFilter);

		IntentFilter bubbleFilter = new IntentFilter();
		bubbleFilter.addAction("com.tornevel.base.action.TAB_BUBBLE");
		getContext().registerReceiver(bubbleReceiver, bubbleFilter);
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(tabSelectReceiver);
		getContext().unregisterReceiver(bubbleReceiver);
		super.onDetachedFromWindow();
	}

	public class TabSelectReceiver extends BroadcastReceiver {
		@SuppressLint("ResourceAsColor")
		@Override
		public void onReceive(Context context, Intent intent) {
			// Without an id extra the target is the view id named firstPageTab, and it is compared
			// with this view's own id.
			int selectedId = intent.getIntExtra("id",
					getResources().getIdentifier("firstPageTab", "id", getContext().getPackageName()));
			// The matching tab gets color4, its selected icon and a visible indicator; every other
			// registered tab reverts, so one broadcast updates all tabs.
			if (selectedId == getId()) {
				int colorId = getResources().getIdentifier("color4", "color", getContext().getPackageName());
				titleText.setTextColor(context.getResources().getColor(colorId));
				iconImage.setBackgroundResource(selectedIconRes);
				selectedImage.setVisibility(VISIBLE);
			} else {
				titleText.setTextColor(0xFF6B6B6B);
				iconImage.setBackgroundResource(normalIconRes);
				selectedImage.setVisibility(INVISIBLE);
			}
		}
	}

	public class BubbleReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts must carry a "bubble" bundle that maps tabId strings to booleans; for
			// example key "2" false hides tab 2's bubble. Tabs whose key is absent keep their
			// state.
			Bundle bundle = intent.getBundleExtra("bubble");
			String idString = String.valueOf(tabId);
			if (bundle.containsKey(idString)) {
				if (bundle.getBoolean(idString)) {
					bubbleImage.setVisibility(VISIBLE);
				} else {
					bubbleImage.setVisibility(INVISIBLE);
				}
			}
		}
	}

}
