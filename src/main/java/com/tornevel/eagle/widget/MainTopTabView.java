/*
 * A tab button that inflates an icon, a title and a message-count text into this frame. Title and
 * icon come from XML attributes, or from a button bean in setData, where the icon is loaded with
 * xUtils BitmapUtils. setData also installs a click listener given the bean and the hosting
 * activity. openH5Interaction is the route that passes a bean to the H5 interaction screen. While
 * the view is attached to a window it registers a receiver for the message-count broadcast, and it
 * unregisters it on detach.
 */
package com.tornevel.eagle.widget;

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
import com.tornevel.eagle.activity.MainBaseActivity;
import com.tornevel.eagle.activity.interact.H5InteractActivity;
import com.tornevel.eagle.model.BtnBean;
import com.lidroid.xutils.BitmapUtils;

public class MainTopTabView extends FrameLayout {

	private TextView titleView;

	private ImageView iconView;

	private String title;

	private TextView messageCountView;

	public MainTopTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

		// Reads indexes 1 and 2 of the CustomTabView styleable; the icon falls back to the default
		// avatar when index 2 is unset.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomTabView);
		try {
			title = a.getString(1);
			int iconId = a.getResourceId(2,
					R.drawable.default_avatar);

			titleView.setText(title);
			iconView.setBackgroundResource(iconId);
		} finally {
			// Recycling in finally releases the TypedArray even if setting the views throws.
			a.recycle();
		}
	}

	public MainTopTabView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		// Inflated with a null root and added afterwards, so the layout_* attributes of the layout
		// root are dropped and addView gives the child default frame params.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_btn, null);
		addView(view);
		titleView = (TextView) view.findViewById(R.id.tab_text);
		iconView = (ImageView) view.findViewById(R.id.tab_img);
		messageCountView = (TextView) view.findViewById(R.id.message_count_tv);
	}

	public void setData(BtnBean btnBean) {
		titleView.setText(btnBean.btnTitle);
		// The cast needs this view to sit in a MainBaseActivity; any other context throws
		// ClassCastException.
		MainBaseActivity activity = (MainBaseActivity) getContext();
		BitmapUtils imageNoticer = new BitmapUtils(activity);
		imageNoticer.display(iconView, btnBean.btnPic);
		setOnClickListener(new MainTopTabClickListener(this, btnBean, activity));
	}

	final void openH5Interaction(BtnBean bean, MainBaseActivity activity) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		// The bean travels as a Serializable extra under the key "bean".
		activity.jumpActivityWithBundle(H5InteractActivity.class, bundle);
	}

	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	}

	private MessageReceiver receiver = new MessageReceiver();

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter();
		filter.addAction("eagle.action.MessageCount");
		getContext().registerReceiver(receiver, filter);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pairs with the register in onAttachedToWindow; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		getContext().unregisterReceiver(receiver);
		super.onDetachedFromWindow();
	}

}
