/*
 * Supplies a fixed grid of four cells with no backing data, so getItem yields null. Cell n is a
 * fresh LevelItemView built with the even index 2n, giving 0, 2, 4 and 6.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.view.LevelItemView;

public class ItemGridAdapter extends BaseAdapter{
	private Context context;
	
	public ItemGridAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new LevelItemView(context, position*2);
	}

}
