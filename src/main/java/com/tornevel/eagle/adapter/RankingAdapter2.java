/*
 * Binds UserInfoBean entries to ranking rows showing nickname, province, an avatar loaded by
 * BitmapUtils, and a credit score. List order is treated as the rank: positions 0 to 2 show first,
 * second and third medal images, and each later row shows its 1-based number on the fourth
 * background. Views are recycled through a holder stored as the row's tag.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.text.Html;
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

public class RankingAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<UserInfoBean> users;
	private BitmapUtils bitmapUtils;

	public RankingAdapter2(Context context, ArrayList<UserInfoBean> users) {
		this.users = users;
		this.inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		bitmapUtils.configDefaultLoadingImage(R.drawable.loding_pic);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.loding_pic);
		// Avatars load on up to 5 threads, with loding_pic shown while loading and on failure.
		bitmapUtils.configThreadPoolSize(5);

	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RankingViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_ranking, null);
			holder = new RankingViewHolder();
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.username_tv);
			holder.scoreTv = (TextView) convertView
					.findViewById(R.id.score_tv);
			holder.provinceTv = (TextView) convertView
					.findViewById(R.id.province_tv);
			holder.avatarImg = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			holder.medalTv = (TextView) convertView.findViewById(R.id.medal_tv);
			convertView.setTag(holder);

		} else {
			holder = (RankingViewHolder) convertView.getTag();

		}

		UserInfoBean bean = users.get(position);
		holder.nameTv.setText(bean.nickName);
		// The credit is inserted with %s, so it prints through its string form; a credit of 42
		// shows as 42道 with 42 in yellow.
		holder.scoreTv.setText(Html.fromHtml(String.format("<font color='#f8b517'>%s</font>道", bean.credit)));
		bitmapUtils.display(holder.avatarImg, bean.headIcon);
		holder.provinceTv.setText(bean.provinceName);


		// Each branch sets both background and text, so a recycled row never keeps the previous
		// rank's medal or number. For example, position 5 shows 6.
		switch (position) {
		case 0:
			holder.medalTv.setBackgroundResource(R.drawable.first);
			holder.medalTv.setText("");
			break;
		case 1:
			holder.medalTv.setBackgroundResource(R.drawable.second);
			holder.medalTv.setText("");
			break;
		case 2:
			holder.medalTv.setBackgroundResource(R.drawable.third);
			holder.medalTv.setText("");
			break;
		default:
			holder.medalTv.setBackgroundResource(R.drawable.fourth);
			holder.medalTv.setText(String.valueOf(position + 1));
		}

		return convertView;
	}

	/**
	 * 缓存
	 */
	private class RankingViewHolder {
		TextView nameTv;
		TextView scoreTv;
		TextView provinceTv;
		ImageView avatarImg;
		TextView medalTv;
	}

}
