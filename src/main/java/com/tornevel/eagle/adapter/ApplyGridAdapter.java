/*
 * Feeds a grid that previews the users in a UserInfoBean list, with at most four avatars.
 * getCount, getItem and getView share one mapping from list size and position to a cell kind. An
 * empty list gives one add-style cell, positions 0 to 3 show a user's nickname and an avatar
 * loaded through xUtils BitmapUtils, and position 4 becomes the "more" cell.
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
import com.tornevel.eagle.model.UserInfoBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class ApplyGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<UserInfoBean> items = new ArrayList<>();
	private BitmapUtils imageLoader;

	public ApplyGridAdapter(Context context, ArrayList<UserInfoBean> data) {
		inflater = LayoutInflater.from(context);
		// Keeps the caller's list itself, so adding to it and calling notifyDataSetChanged changes
		// the cells.
		items = data;
		imageLoader = new BitmapUtils(context);
		// The loading placeholder and the failure image are both the default avatar, so a missing
		// or broken headIcon still shows an avatar.
		imageLoader.configDefaultLoadingImage(R.drawable.default_avatar);
		imageLoader.configDefaultLoadFailedImage(R.drawable.default_avatar);
	}

	// An empty list shows a single "join" cell; four or more items show four cells plus a "more" cell.
	@Override
	public int getCount() {
		return items.size() == 0 ? 1 : items.size() >= 4 ? 5 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for the join cell and the more cell; with 7 items, position 4 gives null
		// even though items.get(4) exists.
		return items.size() == 0 || position == 4 ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gv_apply, null);
			holder = new GridViewHolder();
			holder.nickNameView = (TextView) convertView
					.findViewById(R.id.nickNameTv);
			holder.headView = (ImageView) convertView
					.findViewById(R.id.headIconImg);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		// Checked before position, so the only cell of an empty list (position 0) is the join
		// cell.
		if (items.size() == 0) {
			holder.nickNameView.setText("参加");
			holder.headView.setImageResource(R.drawable.apply_add);
		} else if (position == 4) {
			holder.nickNameView.setText("");
			holder.headView.setImageResource(R.drawable.apply_more);
		} else {
			UserInfoBean userInfoBean = items.get(position);
			holder.nickNameView.setText(userInfoBean.nickName);
			imageLoader.display(holder.headView, userInfoBean.headIcon);
		}
		return convertView;
	}

	private class GridViewHolder {
		TextView nickNameView;
		ImageView headView;
	}

}
