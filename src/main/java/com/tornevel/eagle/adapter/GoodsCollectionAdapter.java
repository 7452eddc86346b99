/*
 * Shows the goods the user wants, as rows with a picture, a title and a focus text. A view holder
 * spares recycled rows from calling findViewById again. Tapping a row opens the goods detail
 * through GoodsItemClickListener, passing only the item's id.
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
import com.tornevel.eagle.model.GoodsCollectionBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * 我想要的商品列表，点击进入商品详情
 */
public class GoodsCollectionAdapter extends BaseAdapter {
	Context context;
	ArrayList<GoodsCollectionBean> goodsList;
	/**
	 * One loader is created per adapter and shared by every row.
	 */
	private BitmapUtils imageLoader;

	public GoodsCollectionAdapter(Context context, ArrayList<GoodsCollectionBean> goodsList) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_collection, null);
			holder = new ItemHolder();
			holder.pic = (ImageView) convertView.findViewById(R.id.pic);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		GoodsCollectionBean item = goodsList.get(position);
		imageLoader.display(holder.pic, item.picSmall);
		holder.title.setText(item.title);
		// Unlike GoodsAdapter, the desc view here shows the focus field instead of the price.
		holder.desc.setText(item.focus);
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
