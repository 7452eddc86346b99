/*
 * Binds event beans to list rows that show a title, a date range, an optional address and a
 * picture. Rows are recycled through a holder kept in the view tag, so each bind resets every
 * field, including the address view's visibility. Pictures go through one lazily created
 * ImageFetcher shared by all rows. Tapping a row hands its EventBean to EventClickListener, which
 * uses the adapter's context to open the matching screen.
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

/**
 * LIST 精彩活动列表
 * 
 */
public class EventAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	/**
	 * Package-visible because EventClickListener starts activities from it.
	 */
	Context context;
	private ArrayList<EventBean> events = new ArrayList<EventBean>();
	private com.example.android.bitmapfun.util.ImageFetcher imageFetcher;
	public EventAdapter(Context context,ArrayList<EventBean> events) {
		inflater = LayoutInflater.from(context);
		this.events = events;
		this.context = context;
	}

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.event_listitem, null);
            viewHolder = new EventViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.event_title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.event_time);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.event_address);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.event_img);
            convertView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            viewHolder = (EventViewHolder) convertView.getTag();
        }

        EventBean object = events.get(position);
        viewHolder.titleView.setText(object.activityTitle);
        // Start and end are each formatted by formatMonthDay and joined with " - ". The trailing
        // space is part of the text.
        String time = String.format("活动时间：%s - %s ",
                DateUtils2.formatMonthDay(object.activityStartdate),
                DateUtils2.formatMonthDay(object.activityEndtime));
        viewHolder.timeView.setText(time);
        // The fetcher is built on the first bind only, sized from that row's image view at that
        // moment. The same width and height then serve every later row.
        if(imageFetcher==null){
        	imageFetcher=new com.example.android.bitmapfun.util.ImageFetcher(context, viewHolder.imageView.getWidth(),
        			viewHolder.imageView.getHeight());
        	
        }
        imageFetcher.setExitTasksEarly(false);
        imageFetcher.loadImage(object.activityPic, viewHolder.imageView);
        // A null or empty address hides the line with GONE, which frees its space. Otherwise the
        // label prefix is added and the view is made visible again, since a recycled row may have
        // been hidden.
        if(TextUtils.isEmpty(object.activityAddress)){
        	viewHolder.addressView.setVisibility(View.GONE);
        }else{
        	 viewHolder.addressView.setText("地  点："+object.activityAddress);
             viewHolder.addressView.setVisibility(View.VISIBLE);
        }
        // The listener captures the bean itself rather than the position.
        convertView.setOnClickListener(new EventClickListener(this,object));
        return convertView;
    }

    private class EventViewHolder {
        TextView titleView, timeView,addressView;
        ImageView imageView;
          }
}
