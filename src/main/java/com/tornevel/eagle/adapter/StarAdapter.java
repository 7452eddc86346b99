/*
 * Lists growth-value history entries, one row per MyStarItemBean, showing its credit name, time
 * and signed credit. On first inflation a row's three text views are cached in a ViewHolder stored
 * as the view's tag, and later calls reuse them through getTag.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.MyStarItemBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * 成长值历史记录的适配器
 * 
 */
public class StarAdapter extends BaseAdapter {
	/**
	 * Kept by reference, not copied.
	 */
	private ArrayList<MyStarItemBean> items;
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;

	public StarAdapter(Context context, ArrayList<MyStarItemBean> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context);
		imageLoader.configDefaultLoadingImage(R.drawable.loding_pic);
		imageLoader.configDefaultLoadFailedImage(R.drawable.loding_pic);
		imageLoader.configThreadPoolSize(5);
	}

	@Override
	public int getCount() {
		return items.size();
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
		View view = convertView;
		ViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.item_mystar, null);
			holder = new ViewHolder();
			holder.labelView = (TextView) view.findViewById(R.id.labTv);
			holder.dateView = (TextView) view.findViewById(R.id.dateTv);
			holder.starNumView = (TextView) view.findViewById(R.id.starNumTv);
			view.setTag(holder);
		} else {
			// This works because every view inflated above carries a ViewHolder tag.
			holder = (ViewHolder) view.getTag();
		}

		MyStarItemBean item = items.get(position);
		holder.labelView.setText(item.creditName);
		holder.dateView.setText(item.creditTime);

		// Only positive credits get a plus sign: 5 shows "+5", while 0 shows "0" and -3 shows
		// "-3".
		if (item.credit > 0) {
			holder.starNumView.setText("+" + item.credit);
		} else {
			holder.starNumView.setText(item.credit + "");
		}

		return view;
	}

	/**
	 * Caches a row's text views so findViewById runs only once per inflated row.
	 */
	private class ViewHolder {
		TextView labelView;
		TextView dateView;
		TextView starNumView;
	}
}
