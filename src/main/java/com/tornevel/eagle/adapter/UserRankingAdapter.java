/*
 * Renders users as ranked rows showing the nickname, a remotely loaded avatar, the credit value
 * and a numbered medal, reusing rows through a holder in the view tag. The medal number comes from
 * list position, not from any field of the user, so the caller's list order is the ranking order.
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

public class UserRankingAdapter extends BaseAdapter {

	private ArrayList<UserInfoBean> userList;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;

	public UserRankingAdapter(Context context, ArrayList<UserInfoBean> userList) {
		this.userList = userList;
		this.inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		// Loading and failure both show the same placeholder drawable.
		bitmapUtils.configDefaultLoadingImage(R.drawable.loding_pic);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.loding_pic);
		// The loader runs at most five image loads at a time.
		bitmapUtils.configThreadPoolSize(5);
	}

	@Override
	public int getCount() {
		return userList.size();
	}

	@Override
	public Object getItem(int position) {
		return userList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_ranking2, null);
			mHolder = new ViewHolder();
			mHolder.nameView = (TextView) convertView
					.findViewById(R.id.username_tv);
			mHolder.scoreView = (TextView) convertView
					.findViewById(R.id.score_tv);
			mHolder.provinceView = (TextView) convertView
					.findViewById(R.id.province_tv);
			mHolder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			mHolder.medalView = (TextView)convertView.findViewById(R.id.medal_tv);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		UserInfoBean user = userList.get(position);
		mHolder.nameView.setText(user.nickName);
		bitmapUtils.display(mHolder.avatarView, user.headIcon);
		// The view held as provinceView shows the user's credit.
		mHolder.provinceView.setText(user.credit);
		// The background is set on every bind, so recycled rows look the same.
		mHolder.medalView.setBackgroundResource(R.drawable.musiclast);
		// The number is one-based, so position 0 shows "1" and position 9 shows "10".
		mHolder.medalView.setText(String.valueOf(position+1));
		return convertView;
	}

	private class ViewHolder {
		TextView nameView, scoreView, provinceView, medalView;
		ImageView avatarView;
	}

}
