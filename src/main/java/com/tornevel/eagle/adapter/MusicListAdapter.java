package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.view.SongItemView;

import java.util.List;

/**
 * 歌曲列表；selectable为编辑状态（显示勾选框），checked为全选
 */
public class MusicListAdapter extends BaseAdapter {
	private Context context;
	private List<NewMusciListItem2Bean> items;
	private boolean selectable;
	private boolean checked;

	public MusicListAdapter(Context context, List<NewMusciListItem2Bean> items, boolean selectable, boolean checked) {
		this.context = context;
		this.items = items;
		this.selectable = selectable;
		this.checked = checked;
	}

	@Override
	public int getCount() {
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
		return new SongItemView(context, items.get(position), selectable, checked, position);
	}
}
