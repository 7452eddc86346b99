/*
 * Builds a new SubscribeItemView for every row from the row's position and bean. convertView is
 * never reused, so each scroll creates fresh views.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.SubscribeBean;
import com.tornevel.eagle.view.SubscribeItemView;

import java.util.List;

/**
 * 订阅列表
 */
public class SubscribeListAdapter extends BaseAdapter {
	private Context context;
	private List<SubscribeBean> items;

	public SubscribeListAdapter(Context context, List<SubscribeBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be set before any data arrives.
		return items == null ? 0 : items.size();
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
		// The position is passed along with the bean, so the row view can use its place in the
		// list.
		return new SubscribeItemView(context, position, items.get(position));
	}
}
