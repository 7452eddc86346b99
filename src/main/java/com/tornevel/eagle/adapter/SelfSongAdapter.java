/*
 * Builds a new SelfMusicItemView for every row from that row's bean. convertView is never reused,
 * so each scroll creates fresh views.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NewMusciSelf4Bean;
import com.tornevel.eagle.view.SelfMusicItemView;

import java.util.List;

/**
 * 个人页的歌曲与视频列表
 */
public class SelfSongAdapter extends BaseAdapter {
	private Context context;
	private List<NewMusciSelf4Bean> items;

	public SelfSongAdapter(Context context, List<NewMusciSelf4Bean> items) {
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
		// The list is read at bind time, so changes to it show after notifyDataSetChanged.
		return new SelfMusicItemView(context, items.get(position));
	}
}
