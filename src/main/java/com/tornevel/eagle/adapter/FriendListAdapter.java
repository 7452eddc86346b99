/*
 * Builds a new FriendItemView for every row from the friend bean and the action code given to the
 * adapter. convertView is never reused, so each scroll creates fresh views.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.FriendItemBean;
import com.tornevel.eagle.view.FriendItemView;

import java.util.List;

/**
 * 好友列表，action决定每行的按钮（添加、接受等）
 */
public class FriendListAdapter extends BaseAdapter {
	private Context context;
	private List<FriendItemBean> items;
	private int action;

	public FriendListAdapter(Context context, List<FriendItemBean> items, int action) {
		this.context = context;
		this.items = items;
		this.action = action;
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
		// The same action code goes to every row.
		return new FriendItemView(context, items.get(position), action);
	}
}
