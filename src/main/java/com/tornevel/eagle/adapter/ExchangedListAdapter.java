/*
 * Read-only list adapter for wishes that have already been exchanged. Each row shows the wish
 * title, its needSpendFlower text, a picture loaded asynchronously by BitmapUtils, and the
 * exchange date formatted as yyyy-MM-dd. Rows keep a view holder in their tag, so findViewById
 * runs only when a row is first inflated.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.WishBean;
import com.tornevel.eagle.util.DateUtils2;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class ExchangedListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private BitmapUtils imageLoader;
	private ArrayList<WishBean> wishes;
	public ExchangedListAdapter(Context context,ArrayList<WishBean> wishes){
		// The list is held by reference, so callers must call notifyDataSetChanged after changing
		// it.
		this.wishes = wishes;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new BitmapUtils(context);
		// The same placeholder is shown while loading and after a failed load; pictures load on a
		// pool of 5 threads.
		this.imageLoader.configDefaultLoadingImage(R.drawable.loding_pic);
		this.imageLoader.configDefaultLoadFailedImage(R.drawable.loding_pic);
		this.imageLoader.configThreadPoolSize(5);
	}
	
	@Override
	public int getCount() {
		return wishes.size();
	}

	@Override
	public Object getItem(int position) {
		return wishes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids change whenever items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExchangedViewHolder holder = null ;
		if(convertView==null){
			// Inflating with a null parent means the layout root's params are not resolved against
			// the ListView.
			convertView = inflater.inflate(R.layout.item_wish_exchanged_list, null);
			holder = new ExchangedViewHolder();
			holder.titleTv = (TextView) convertView.findViewById(R.id.wishTv);
			holder.redTv = (TextView) convertView.findViewById(R.id.redTv);
			holder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
			holder.wishImg = (ImageView) convertView.findViewById(R.id.wishImg);
			convertView.setTag(holder);
		}else {
			// A recycled row carries the holder that was tagged on it when it was inflated.
			holder = (ExchangedViewHolder) convertView.getTag();
		}
		WishBean wish = wishes.get(position);
		holder.titleTv.setText(wish.title);
		holder.redTv.setText(wish.needSpendFlower);
		// display returns at once and fills the image when the download finishes, showing the
		// placeholder until then.
		imageLoader.display(holder.wishImg, wish.pic);
		
		String formatDate = DateUtils2.formatDate(wish.exchangeDate, "yyyy-MM-dd");
		holder.dateTv.setText(formatDate);
		return convertView;
	}
	
	/**
	 * Caches a row's child views so a rebind only sets text and images.
	 */
	private class ExchangedViewHolder {
		TextView  titleTv,dateTv,redTv;
		ImageView wishImg;
	}

}
