/*
 * Shows a leaderboard of UserInfoBean entries, one row each with nickname, formatted credit score,
 * province and avatar. Avatars load through a FinalBitmap loader that is set up once in the
 * constructor. The row's position alone decides the medal: the first three rows each get their own
 * background with no text, and every later row gets a shared background labelled with its
 * one-based rank.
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
import com.tornevel.eagle.util.NumberUtils;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class RankingAdapter extends BaseAdapter {

	private ArrayList<UserInfoBean> rankings = new ArrayList<UserInfoBean>();
	private FinalBitmap imageLoader;
	private LayoutInflater inflater;

	public RankingAdapter(Context context, ArrayList<UserInfoBean> rankings) {
		this.rankings = rankings;
		inflater = LayoutInflater.from(context);
		// One loader per adapter. The same placeholder drawable is shown while an avatar loads and
		// when the load fails, and at most five threads load bitmaps at a time.
		imageLoader = FinalBitmap.create(context);
		imageLoader.configLoadingImage(R.drawable.loding_pic);
		imageLoader.configLoadfailImage(R.drawable.loding_pic);
		imageLoader.configBitmapLoadThreadSize(5);
	}

	@Override
	public int getCount() {
		return rankings.size();
	}

	@Override
	public Object getItem(int position) {
		return rankings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RankingViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_ranking, null);
			viewHolder = new RankingViewHolder();
			viewHolder.username = (TextView) convertView
					.findViewById(R.id.username_tv);
			viewHolder.score = (TextView) convertView
					.findViewById(R.id.score_tv);
			viewHolder.province = (TextView) convertView
					.findViewById(R.id.province_tv);
			viewHolder.avatar = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			viewHolder.medal = (TextView) convertView.findViewById(R.id.medal_tv);
			convertView.setTag(viewHolder);
		} else {
			// A recycled view already carries the holder stored when it was first inflated, so no
			// lookups by id are repeated.
			viewHolder = (RankingViewHolder) convertView.getTag();
		}

		UserInfoBean ranking = rankings.get(position);
		viewHolder.username.setText(ranking.nickName);
		viewHolder.score.setText(NumberUtils.format(ranking.credit));
		imageLoader.display(viewHolder.avatar, ranking.headIcon);
		viewHolder.province.setText(ranking.provinceName);

		// Every branch sets both the background and the text, because a recycled row may still
		// show another position's medal. Example: a view first bound to row 0 and reused for row 5
		// falls to the default branch and shows the fourth background with the text "6".
		switch (position) {
		case 0:
			viewHolder.medal.setBackgroundResource(R.drawable.first);
			viewHolder.medal.setText("");
			break;
		case 1:
			viewHolder.medal.setBackgroundResource(R.drawable.second);
			viewHolder.medal.setText("");
			break;
		case 2:
			viewHolder.medal.setBackgroundResource(R.drawable.third);
			viewHolder.medal.setText("");
			break;
		default:
			viewHolder.medal.setBackgroundResource(R.drawable.fourth);
			viewHolder.medal.setText(String.valueOf(position+1));
			break;
		}

		return convertView;
	}

	private class RankingViewHolder {
		TextView username;
		TextView score;
		TextView province;
        TextView medal;
		ImageView avatar;
	}
}
