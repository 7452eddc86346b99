/*
 * Shows a list of label/flag pairs, reusing rows through a holder in the view tag. Each row shows
 * the pair's text and shows its check icon only when the flag is true.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;

import java.util.ArrayList;

public class PhoneSelectAdapter extends BaseAdapter {

	/**
	 * first is the row label and second its checked flag. A null flag throws when it is unboxed in
	 * getView.
	 */
	private ArrayList<Pair<String, Boolean>> items;
	private LayoutInflater inflater;

	public PhoneSelectAdapter(ArrayList<Pair<String, Boolean>> items,
			Context context) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_whose_phone_select, null);
			mHolder = new ViewHolder();
			mHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			mHolder.statusIcon = (ImageView) convertView
					.findViewById(R.id.checkStatus);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.nameView.setText(items.get(position).first);
		// Both branches set visibility, because a recycled row may still carry the previous item's
		// state.
		if (items.get(position).second) {
			mHolder.statusIcon.setVisibility(View.VISIBLE);
		} else {
			// GONE also removes the icon's space from the row layout.
			mHolder.statusIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView nameView;
		ImageView statusIcon;
	}
}
