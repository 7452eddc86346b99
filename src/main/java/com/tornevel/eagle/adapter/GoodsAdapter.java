/*
 * Shows star shop goods as rows with a picture, a title and a price. A view holder spares recycled
 * rows from calling findViewById again. Tapping a row opens the goods detail through
 * GoodsItemClickListener, using only the goods id.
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
import com.tornevel.eagle.model.Goods;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * 星星商城的商品列表，点击进入商品详情
 */
public class GoodsAdapter extends BaseAdapter {
	Context context;
	ArrayList<Goods> goodsList;
	/**
	 * One loader is created per adapter and shared by every row.
	 */
	private BitmapUtils imageLoader;

	public GoodsAdapter(Context context, ArrayList<Goods> goodsList) {
		this.context = context;
		this.goodsList = goodsList;
		this.imageLoader = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		// goodsList must not be null, because it is read without a check.
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_star_shop, null);
			holder = new ItemHolder();
			holder.pic = (ImageView) convertView.findViewById(R.id.pic);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		Goods item = goodsList.get(position);
		imageLoader.display(holder.pic, item.picSmall);
		holder.title.setText(item.title);
		// The desc view shows priceCredit.
		holder.desc.setText(item.priceCredit);
		// The listener is rebuilt on every bind, so a recycled row opens the goods it shows now.
		convertView.setOnClickListener(new GoodsItemClickListener(context, item.id));
		return convertView;
	}

	private static class ItemHolder {
		ImageView pic;
		TextView title;
		TextView desc;
	}
}
