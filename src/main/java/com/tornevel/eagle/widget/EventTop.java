/*
 * Inflates the event header layout into this frame, keeps its image, arrow and text views, and
 * fills them from an event bean in setData. The whole item is made clickable through a toggle
 * listener that is given this view. setData turns that click off and hides the arrow for activity
 * types "3" and "4". Only type "3" can show the address, and only the other types fill the detail
 * text.
 */
package com.tornevel.eagle.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.util.DateUtils2;

public class EventTop extends FrameLayout {

	private View itemView;

	private ImageView eventImage;

	ImageView arrowView;

	private TextView titleView;

	private TextView timeView;

	private TextView addressView;

	TextView descView;

	/**
	 * Set from each setData call. Like arrowView and descView it is package-visible, so other
	 * classes in this package can read it.
	 */
	String activityId;

	Context context;

	public EventTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public EventTop(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Passing this as the root attaches the layout to this frame, and inflate then returns the
		// root, so itemView is this view and the click listener is set on the whole frame.
		itemView = LayoutInflater.from(context).inflate(R.layout.event_top,
				this);
		eventImage = (ImageView) itemView.findViewById(R.id.event_img);
		arrowView = (ImageView) itemView.findViewById(R.id.arrow_img);

		titleView = (TextView) itemView.findViewById(R.id.event_title_tv);
		timeView = (TextView) itemView.findViewById(R.id.event_time_tv);
		addressView = (TextView) itemView.findViewById(R.id.event_address_tv);
		descView = (TextView) itemView.findViewById(R.id.desc_tv);
		itemView.setOnClickListener(new EventTopToggleListener(this));
	}

	public void setData(EventBean bean) {
		activityId = bean.activityId;
		// The fetcher is sized from the image view's current width and height, which are zero if
		// setData runs before layout.
		com.example.android.bitmapfun.util.ImageFetcher imageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(context,
				eventImage.getWidth(), eventImage.getHeight());
		imageFetcher.loadImage(bean.activityPicSmall, eventImage);
		titleView.setText(bean.activityTitle);

		// Gives text of the form "start - end " with a trailing space, both ends formatted by
		// DateUtils2.
		String timeDesc = String.format("%s - %s ",
				DateUtils2.formatChineseDateTime(bean.activityStartdate),
				DateUtils2.formatChineseDateTime(bean.activityEndtime));
		timeView.setText(timeDesc);

		// The constant comes first in the comparison, so a null activityType falls through to the
		// else branch without throwing.
		if ("3".equals(bean.activityType)) {
			arrowView.setVisibility(View.GONE);
			itemView.setClickable(false);
			// The address view is only made visible here; the other branches leave its visibility
			// as the layout set it.
			if (!TextUtils.isEmpty(bean.activityAddress)) {
				addressView.setText(bean.activityAddress);
				addressView.setVisibility(View.VISIBLE);
			}
		} else if ("4".equals(bean.activityType)) {
			arrowView.setVisibility(View.GONE);
			itemView.setClickable(false);
		} else {
			descView.setText(bean.activityDetail);
		}

	}

}
