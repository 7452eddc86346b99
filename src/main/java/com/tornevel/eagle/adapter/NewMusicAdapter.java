/*
 * Lays a flat list of news items out two per row: rows only gives the row count and the getItem
 * result, while getView reads items by index and builds a NewsItemView for each pair.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.view.NewsItemView;

import java.util.ArrayList;

/**
 * 发现下面新闻咨询列表的适配器
 * 
 *
 */
public class NewMusicAdapter extends BaseAdapter {

	private ArrayList<NewMusciListItem2Bean> items = new ArrayList<NewMusciListItem2Bean>();
	private ArrayList<NewMusciListItem2Bean> rows = new ArrayList<NewMusciListItem2Bean>();
	private Context context;

	public NewMusicAdapter(Context context, ArrayList<NewMusciListItem2Bean> rows, ArrayList<NewMusciListItem2Bean> items) {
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
		// convertView is ignored, so a new view is built on every call.
		View view = null;

		// rows.size() must equal half of items.size(), rounded up. Example with 5 items and 3
		// rows: rows 0 and 1 show items 0-1 and 2-3, and row 2 shows item 4 with a null partner
		// and count 1.
		if (items.size() % 2 != 0 && position >= rows.size() - 1) {
			view = new NewsItemView(context, items.get(position * 2), null, position * 2, 1);
		} else {
			view = new NewsItemView(context, items.get(position * 2), items.get(position * 2 + 1), position * 2, 2);
		}

		return view;
	}

}
