/*
 * Shows PicBean images in a waterfall grid, each cell a ScaleImageView given the bean's width and
 * height before xUtils BitmapUtils loads its URL. When a cell is tapped, PhotoClickListener2 reads
 * activityId, activity and pics from this adapter.
 */
package com.tornevel.eagle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.PicBean;
import com.dodowaterfall.widget.ScaleImageView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class PicWaterfallAdapter extends BaseAdapter {
	/**
	 * The constructor does not set this. It stays null until a caller assigns it, and
	 * PhotoClickListener2 forwards whatever value it holds.
	 */
	public String activityId;
	final Activity activity;
	ArrayList<PicBean> pics;
	private BitmapUtils bitmapUtils;

	public PicWaterfallAdapter(Activity activity, ArrayList<PicBean> pics) {
		this.activity = activity;
		this.pics = pics;
		bitmapUtils = new BitmapUtils(this.activity);
		bitmapUtils.configDefaultLoadingImage(R.drawable.loding_pic);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.loding_pic);
		// Up to 20 threads load pictures at once, compared with 5 in the ranking adapters.
		bitmapUtils.configThreadPoolSize(20);
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PicBean bean = pics.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.pic_layout, null);
			WaterfallViewHolder holder = new WaterfallViewHolder();

			holder.picView = (ScaleImageView) convertView
					.findViewById(R.id.news_pic);
			convertView.setTag(holder);
		}
		// The holder is read back from the tag on both paths; on a new view it was stored just
		// above.
		WaterfallViewHolder holder = (WaterfallViewHolder) convertView.getTag();
		holder.picView.setImageWidth(bean.width);
		holder.picView.setImageHeight(bean.height);
		bitmapUtils.display(holder.picView, bean.picUrl);

		convertView.setOnClickListener(new PhotoClickListener2(this, position));
		return convertView;
	}

	private class WaterfallViewHolder {
		private ScaleImageView picView;

	}
}
