/*
 * Binds a list of gift records to list rows, reusing each inflated row through a holder kept in
 * its tag. A row shows the record's name, its amount with a leading "+", and its dateTime, which
 * is read as epoch milliseconds and shown as local "yyyy-MM-dd HH:mm:ss". The adapter keeps the
 * caller's list object rather than a copy, so row count and content follow that list.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.GiftsInfoBean;
import com.lidroid.xutils.BitmapUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GiftsAdapter extends BaseAdapter {

	private ArrayList<GiftsInfoBean> giftsList;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;

	public GiftsAdapter(Context context, ArrayList<GiftsInfoBean> giftsList) {
		this.giftsList = giftsList;
		this.inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		bitmapUtils.configDefaultLoadingImage(R.drawable.loding_pic);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.loding_pic);
		bitmapUtils.configThreadPoolSize(5);
	}

	@Override
	public int getCount() {
		return giftsList.size();
	}

	@Override
	public Object getItem(int position) {
		return giftsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			// No parent is passed to inflate, so the row's root layout attributes are not resolved
			// against the list.
			convertView = inflater.inflate(R.layout.item_gifts, null);
			mHolder = new ViewHolder();
			mHolder.nameView = (TextView) convertView
					.findViewById(R.id.username_tv);
			mHolder.scoreView = (TextView) convertView
					.findViewById(R.id.score_tv);
			mHolder.provinceView = (TextView) convertView
					.findViewById(R.id.province_tv);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		GiftsInfoBean gifts = giftsList.get(position);
		mHolder.nameView.setText(gifts.name);
		// The view held as provinceView shows the amount; for num 5 it reads "+5".
		mHolder.provinceView.setText("+"+ gifts.num);
		// A fresh formatter per row means no formatter state is shared between calls.
		SimpleDateFormat simpleFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// dateTime must be a decimal count of milliseconds, such as "1000", which is one second
		// after the epoch. A null or non-numeric value throws out of getView.
		String date = simpleFormat.format(new Date(Long
				.parseLong(gifts.dateTime)));
		mHolder.scoreView.setText(date);
		return convertView;
	}

	private class ViewHolder {
		TextView nameView, scoreView, provinceView;
	}

}
