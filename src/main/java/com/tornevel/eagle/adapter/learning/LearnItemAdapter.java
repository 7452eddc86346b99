/*
 * Lists a book's modules and songs in one list, where title rows and song rows use separate
 * layouts. Only song rows take taps, and each tap goes to LearnItemClickListener. selectedIndex
 * marks the row shown as selected, and it is set from outside as well as by the click listener.
 */
package com.tornevel.eagle.adapter.learning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.eagle.model.LearnItemVO;

import java.util.ArrayList;

/**
 * 一本书的模块（标题行）与歌曲列表，正在播放的一项高亮
 */
public class LearnItemAdapter extends BaseAdapter {
	EnglishLearningDetailActivity activity;
	ArrayList<LearnItemVO> items;
	/**
	 * -1 means no row is highlighted, since no position matches it.
	 */
	public int selectedIndex = -1;

	public LearnItemAdapter(EnglishLearningDetailActivity activity, ArrayList<LearnItemVO> items) {
		this.activity = activity;
		this.items = items;
	}

	public void setItems(ArrayList<LearnItemVO> items) {
		// selectedIndex is left as it was, so it may point at a different item in the new list.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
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
	public int getViewTypeCount() {
		// With two view types the list only hands back a recycled view of the same kind, so the
		// layout chosen when inflating stays right for the row.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).isTitle ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LearnItemVO item = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(item.isTitle ? R.layout.item_english_learning_detail_title
					: R.layout.item_english_learning_detail, null);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(item.name);
		// Title rows get no listener and no selection, and because title views are only recycled
		// as titles they never carry a stale song listener.
		if (!item.isTitle) {
			// This is set on every bind, so a recycled view drops an old highlight.
			convertView.setSelected(position == selectedIndex);
			convertView.setOnClickListener(new LearnItemClickListener(this, position));
		}
		return convertView;
	}
}
