/*
 * Renders SortBean choices as text rows with a check image and marks the selected ones. The
 * adapter keeps no selection state of its own: it reads isSelect on each bind, so the rows only
 * change when the beans change and the list is redrawn.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.SortBean;

import java.util.ArrayList;

public class SortAdapter extends BaseAdapter {

	private ArrayList<SortBean> sorts;
	private LayoutInflater inflater;
	private Context context;

	public SortAdapter(Context context, ArrayList<SortBean> sorts) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.sorts = sorts;
	}

	@Override
	public int getCount() {
		return sorts.size();
	}

	@Override
	public Object getItem(int position) {
		return sorts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SortViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_sort, null);
			viewHolder = new SortViewHolder();
			viewHolder.text = (TextView) convertView
					.findViewById(R.id.text_tv);
			viewHolder.checkImg = (ImageView) convertView
					.findViewById(R.id.gou_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SortViewHolder) convertView.getTag();
		}

		SortBean sortBean = sorts.get(position);
		viewHolder.text.setText(sortBean.title);
		// Both branches set the text color and the check visibility, because a recycled row may
		// still show the previous item's state. INVISIBLE rather than GONE keeps the image's
		// space, so the layout does not shift between selected and unselected rows.
		if (sortBean.isSelect) {
			viewHolder.text.setTextColor(context.getResources().getColor(
					R.color.sort_select_color));
			viewHolder.checkImg.setVisibility(View.VISIBLE);
		} else {
			viewHolder.text.setTextColor(context.getResources().getColor(
					R.color.white));
			viewHolder.checkImg.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private class SortViewHolder {
		TextView text;
		ImageView checkImg;

	}
}
