/*
 * Binds NearBean entries to item_near rows through a view holder: nickname, formatted credit,
 * rank, a distance in metres or kilometres, and an avatar. Avatars load through one FinalBitmap
 * instance per adapter, which shows the default avatar while an image loads and when a load fails.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NearBean;
import com.tornevel.eagle.util.NumberUtils;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class NearAdapter extends BaseAdapter {
	private ArrayList<NearBean> nearList;
	private LayoutInflater inflater;
	private FinalBitmap imageLoader;

	public NearAdapter(Context context, ArrayList<NearBean> nearues) {
		super();
		this.nearList = nearues;
		inflater = LayoutInflater.from(context);
		imageLoader = FinalBitmap.create(context);
		imageLoader.configLoadingImage(R.drawable.default_avatar);
		imageLoader.configLoadfailImage(R.drawable.default_avatar);
		// Up to five images load at once.
		imageLoader.configBitmapLoadThreadSize(5);
	}

	public int getCount() {
		return nearList.size();
	}

	public Object getItem(int position) {
		return nearList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		NearViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_near, null);
			holder = new NearViewHolder();

			holder.usernameView = (TextView) convertView.findViewById(R.id.username_tv);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score_tv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_img);
			holder.rankingView = (TextView) convertView.findViewById(R.id.ranking_tv);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.distance_tv);

			convertView.setTag(holder);
		} else {
			holder = (NearViewHolder) convertView.getTag();
		}

		NearBean near = nearList.get(position);
		holder.usernameView.setText(near.nickName);
		// Credit is passed to NumberUtils.format as a string; rank is shown as a plain number.
		holder.scoreView.setText(NumberUtils.format(String.valueOf(near.credit)));
		holder.rankingView.setText(String.valueOf(near.rank));

		// Integer division truncates: 2500 gives "2km", and anything under 1000, such as 800, is
		// shown as "800m".
		int distance = near.distance / 1000;
		if (distance >= 1) {
			holder.distanceView.setText(TextUtils.concat(String.valueOf(distance),
					"km"));
		} else {
			holder.distanceView.setText(TextUtils.concat(
					String.valueOf(near.distance), "m"));
		}

		// Called on every bind so a recycled row gets this entry's avatar.
		imageLoader.display(holder.avatarView, near.headIcon);
		return convertView;
	}
	/**
	 * Caches a row's child views in that row's tag.
	 */
	private class NearViewHolder {
		TextView usernameView;
		TextView scoreView;
		TextView rankingView;
		TextView distanceView;
		ImageView avatarView;
	}
}
