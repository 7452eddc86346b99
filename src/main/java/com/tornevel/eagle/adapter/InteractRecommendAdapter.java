/*
 * Shows at most the first two interact programs as picture tiles. Because getCount caps at 2, only
 * positions 0 and 1 are ever requested, even when the list is longer. Images load through one
 * BitmapUtils shared by both tiles, and a new InteractRecommendClickListener is attached on every
 * bind.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.InteractBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class InteractRecommendAdapter extends BaseAdapter {

	private ArrayList<InteractBean> items;
	private BitmapUtils imageLoader;
	
	Context context;
	public InteractRecommendAdapter(Context context, ArrayList<InteractBean> items) {
		this.items = items;
		this.imageLoader = new BitmapUtils(context);
		this.context=context;
	}

	@Override
	public int getCount() {
		// Example: 5 items give 2, 1 item gives 1, an empty list gives 0.
		return items.size() > 2 ? 2 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InteractBean info = items.get(position);
		// A holder is created only for a fresh view; the tag is then read in both cases, so a
		// recycled view must be one this adapter inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_first_page_interact, null);
			RecommendViewHolder holder = new RecommendViewHolder();
			holder.picView = (ImageView) convertView.findViewById(R.id.news_pic);
			convertView.setTag(holder);
		}
		RecommendViewHolder holder = (RecommendViewHolder) convertView.getTag();
		imageLoader.display(holder.picView, info.programPic);
		convertView.setOnClickListener(new InteractRecommendClickListener(this, info));
		return convertView;
	}

	private class RecommendViewHolder {
		private ImageView picView;
		
	}
	
	
}
