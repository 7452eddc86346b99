/*
 * Shows exchange records as rows with a picture, a title and a goods status text. A view holder
 * spares recycled rows from calling findViewById again. Tapping a row opens its detail through
 * ExchangeItemClickListener.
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
import com.tornevel.eagle.model.Exchange;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * 我的兑换记录，点击进入兑换详情
 */
public class ExchangeRecordAdapter extends BaseAdapter {
	Context context;
	ArrayList<Exchange> exchanges;
	/**
	 * One loader is created per adapter and shared by every row.
	 */
	private BitmapUtils imageLoader;

	public ExchangeRecordAdapter(Context context, ArrayList<Exchange> exchanges) {
		this.context = context;
		this.exchanges = exchanges;
		this.imageLoader = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		// exchanges must not be null, because it is read without a check.
		return exchanges.size();
	}

	@Override
	public Object getItem(int position) {
		return exchanges.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is attached as the tag only when a view is first inflated, so every recycled
		// view already carries one.
		ItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_exchange, null);
			holder = new ItemHolder();
			holder.pic = (ImageView) convertView.findViewById(R.id.pic);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		Exchange item = exchanges.get(position);
		// The small picture URL loads asynchronously into whichever ImageView the recycled row now
		// holds.
		imageLoader.display(holder.pic, item.picSmall);
		holder.title.setText(item.title);
		holder.desc.setText(item.goodsStatusDesc);
		// The listener is rebuilt on every bind, so a recycled row opens the exchange it shows
		// now, not the one it first held.
		convertView.setOnClickListener(new ExchangeItemClickListener(context, item));
		return convertView;
	}

	private static class ItemHolder {
		ImageView pic;
		TextView title;
		TextView desc;
	}
}
