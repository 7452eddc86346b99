/*
 * Feeds a list view of SchoolClass entries, one row per class showing its name and a check icon.
 * Rows are recycled through a holder stored as the view's tag. The icon state is read again from
 * each class's selected and yesorno flags on every bind.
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
import com.tornevel.eagle.model.SchoolClass;

import java.util.ArrayList;

public class ClassSelectAdapter extends BaseAdapter {
	private ArrayList<SchoolClass> classes;
	private Context context;
	private LayoutInflater inflater;

	public ClassSelectAdapter(ArrayList<SchoolClass> classes, Context context) {
		this.classes = classes;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return classes.size();
	}

	@Override
	public Object getItem(int position) {
		return classes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassViewHolder holder;
		// A new row is inflated only when no recycled view is given. Its child views are cached in
		// the tag, so later binds skip findViewById.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_class_select, null);
			holder = new ClassViewHolder();
			holder.nameTv = (TextView) convertView.findViewById(R.id.name);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.checkStatus);
			convertView.setTag(holder);
		} else {
			holder = (ClassViewHolder) convertView.getTag();
		}

		final SchoolClass sc = classes.get(position);
		holder.nameTv.setText(sc.name);
		// There are three states: not selected hides the icon; selected with yesorno shows the
		// check image; selected without yesorno leaves the icon visible but empty, so a recycled
		// row never shows a stale check.
		if (sc.selected) {
			holder.checkIcon.setVisibility(ImageView.VISIBLE);
			if (sc.yesorno) {
				holder.checkIcon.setImageResource(R.drawable.every__dui);
			} else {
				holder.checkIcon.setImageDrawable(null);
			}
		} else {
			holder.checkIcon.setVisibility(ImageView.GONE);
		}

		return convertView;
	}

	class ClassViewHolder {
		ImageView checkIcon;
		TextView nameTv;
	}
}
