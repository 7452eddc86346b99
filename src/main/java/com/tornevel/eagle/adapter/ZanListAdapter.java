/*
 * Lays out liked items two per row as LikeItemView, giving each view its first item index and a
 * count of 1 or 2. The row count comes from rows, which must hold ceil(items / 2) entries, while
 * the entries shown come from items.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NewZanListItemBean;
import com.tornevel.eagle.view.LikeItemView;

import java.util.ArrayList;

public class ZanListAdapter extends BaseAdapter {

	private ArrayList<NewZanListItemBean> rows = new ArrayList<NewZanListItemBean>();
	private ArrayList<NewZanListItemBean> items = new ArrayList<NewZanListItemBean>();
	private Context context;


	public ZanListAdapter(Context context,
			ArrayList<NewZanListItemBean> rows,
			ArrayList<NewZanListItemBean> items) {
		super();
		this.items = items;
		this.rows = rows;
		this.context = context;
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int arg0) {
		return rows.get(arg0);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// each row shows two items; an odd last item gets a row of its own
		if (items.size() % 2 == 0 || position < rows.size()-1) {
			// With 4 items and 2 rows the total is even, so row 1 pairs items 2 and 3; a fresh
			// view is built on every call.
			return new LikeItemView(context, items.get(position * 2), items.get(
					position * 2 + 1), position * 2, 2);
		}else {
			return new LikeItemView(context, items.get(position * 2),null, position * 2, 1);
		}
	}

}
