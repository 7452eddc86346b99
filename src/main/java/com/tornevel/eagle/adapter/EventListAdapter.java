/*
 * Shows a list of events, each row inflated from event_listitem with a holder caching its title,
 * time, address and image views. A new row view gets a holder stored as its tag, and a recycled
 * one gets its holder back from that tag. The image fetcher is built lazily on the first row bound
 * and then shared by every later row. Each bind attaches a fresh EventItemClickListener, so a
 * reused row opens the event it now shows.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.util.DateUtils2;

import java.util.ArrayList;

public class EventListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<EventBean> events = new ArrayList<EventBean>();
	Context context;

	public EventListAdapter(Context context, ArrayList<EventBean> events) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.events = events;
		this.context = context;
	}

	public int getCount() {
		return events.size();
	}

	public Object getItem(int arg0) {
		return events.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		EventViewHolder holder = null;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.event_listitem, null);
			holder = new EventViewHolder();
			holder.titleView = (TextView) arg1.findViewById(R.id.event_title);
			holder.timeView = (TextView) arg1.findViewById(R.id.event_time);
			holder.addressView = (TextView) arg1.findViewById(R.id.event_address);
			holder.imageView = (ImageView) arg1.findViewById(R.id.event_img);
			arg1.setTag(holder);
		} else {
			holder = (EventViewHolder) arg1.getTag();
		}
		EventBean bean = events.get(arg0);
		holder.titleView.setText(bean.activityTitle);
		holder.timeView.setText(String.format("",DateUtils2.formatChineseDateTime(bean.activityStartdate), DateUtils2.formatChineseDateTime(bean.activityEndtime)));
		// The fetcher's target size is read from the first image view at that moment; a view just
		// inflated and not yet laid out reports 0 for width and height.
		if (imageFetcher == null) {
			imageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(context, holder.imageView.getWidth(), holder.imageView.getHeight());
		}
		imageFetcher.setExitTasksEarly(false);
		imageFetcher.loadImage(bean.activityPic, holder.imageView);
		// The address is hidden when null or empty and made visible otherwise; both branches set
		// visibility because a recycled row may still carry the other state.
		if (TextUtils.isEmpty(bean.activityAddress)) {
			holder.addressView.setVisibility(View.GONE);
		} else {
			holder.addressView.setText(""+bean.activityAddress);
			holder.addressView.setVisibility(View.VISIBLE);
		}
		
		// The listener is replaced on every bind rather than only on inflate, so it always holds
		// the current bean.
		arg1.setOnClickListener(new EventItemClickListener(this, bean));
		return arg1;
	}

	private com.example.android.bitmapfun.util.ImageFetcher imageFetcher;

	private class EventViewHolder {
		TextView titleView;

		TextView timeView;
		
		TextView addressView;//地址

		ImageView imageView;
	}
}
