/*
 * Lays a flat list of like items out two per row: rows only gives the row count and the getItem
 * result, while getView builds a LikeItemView from items 2*position and 2*position+1.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NewZanListItemBean;
import com.tornevel.eagle.view.LikeItemView;

import java.util.ArrayList;

/**
 * 发现主界面对应的like列表的适配器
 * 
 */
public class NewZanAdapter extends BaseAdapter {

	private ArrayList<NewZanListItemBean> items = new ArrayList<NewZanListItemBean>();
	private ArrayList<NewZanListItemBean> rows = new ArrayList<NewZanListItemBean>();
	private Context context;

	public NewZanAdapter(Context context, ArrayList<NewZanListItemBean> rows, ArrayList<NewZanListItemBean> items) {
		this.items = items;
		this.rows = rows;
		this.context = context;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// With an odd item count only the last row takes the single-item branch. Example: 3 items
		// and 2 rows give row 0 items 0-1 and row 1 item 2 alone. rows must be sized to match, or
		// an index goes out of range.
		if (items.size() % 2 != 0 && position >= rows.size() - 1) {
			view = new LikeItemView(context, items.get(position * 2), null, position * 2, 1);
		} else {
			view = new LikeItemView(context, items.get(position * 2), items.get(position * 2 + 1), position * 2, 2);
		}
		return view;
	}

}
