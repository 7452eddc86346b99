/*
 * Shows music items two per row as NewsItemView, passing each row's first item index and how many
 * items it holds. rows only sets the row count and must hold ceil(items / 2) entries; the items
 * shown come from items, and a new view is built on every call.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.view.NewsItemView;

import java.util.ArrayList;

public class MusicItemRowAdapter extends BaseAdapter {

	private ArrayList<NewMusciListItem2Bean> rows = new ArrayList<NewMusciListItem2Bean>();
	private ArrayList<NewMusciListItem2Bean> items = new ArrayList<NewMusciListItem2Bean>();
	private Context context;


	public MusicItemRowAdapter(Context context,
			ArrayList<NewMusciListItem2Bean> rows,
			ArrayList<NewMusciListItem2Bean> items) {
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
			// With 5 items and 3 rows, rows 0 and 1 hold items 0-1 and 2-3, and row 2, the last
			// row of an odd total, holds item 4 alone.
			return new NewsItemView(context, items.get(position * 2), items.get(
					position * 2 + 1), position * 2, 2);
		}else {
			return new NewsItemView(context, items.get(position * 2),null, position * 2, 1);
		}
	}

}
