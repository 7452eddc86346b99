/*
 * Ranking list of users showing nickname, avatar, credit and a medal for their place. The
 * constructor sets up one BitmapUtils that uses the same image while loading and on failure, with
 * a pool of five load threads. Rows reuse views through a holder in the tag. The medal depends
 * only on the row position, never on any field of the user.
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

public class MusicRankingAdapter extends BaseAdapter {

	private ArrayList<UserInfoBean> users;
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;

	public MusicRankingAdapter(Context context, ArrayList<UserInfoBean> users) {
		super();
		this.users = users;
		this.inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context);
		imageLoader.configDefaultLoadingImage(R.drawable.loding_pic);
		imageLoader.configDefaultLoadFailedImage(R.drawable.loding_pic);
		imageLoader.configThreadPoolSize(5);
	}

	public int getCount() {
		return users.size();
	}

	public Object getItem(int arg0) {
		return users.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int arg0, View convertView, ViewGroup arg2) {
		MusicRankingViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_free_ranking2, null);
			holder = new MusicRankingViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.username_tv);
			holder.creditView = (TextView) convertView.findViewById(R.id.province_tv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_img);
			holder.medalView = (TextView) convertView.findViewById(R.id.medal_tv);
			convertView.setTag(holder);
		} else {
			holder = (MusicRankingViewHolder) convertView.getTag();
		}

		UserInfoBean info = users.get(arg0);
		holder.nameView.setText(info.nickName);
		imageLoader.display(holder.avatarView, info.headIcon);
		holder.creditView.setText(info.credit);
		// Places 1 to 3 get their own medal image with no text; places 4 and 5 share one image
		// with the place number; place 6 onward uses another image with the number. Example:
		// position 3 shows "4" and position 7 shows "8".
		switch (arg0) {
		case 0:
			holder.medalView.setBackgroundResource(R.drawable.musicfirst);
			// The text is cleared for the top three because a recycled row may still show a number
			// from a lower place.
			holder.medalView.setText("");
			break;
		case 1:
			holder.medalView.setBackgroundResource(R.drawable.musicsecond);
			holder.medalView.setText("");
			break;
		case 2:
			holder.medalView.setBackgroundResource(R.drawable.musicthird);
			holder.medalView.setText("");
			break;
		case 3:
			holder.medalView.setBackgroundResource(R.drawable.musicfourth);
			holder.medalView.setText(String.valueOf(arg0+1));
			break;
		case 4:
			holder.medalView.setBackgroundResource(R.drawable.musicfourth);
			holder.medalView.setText(String.valueOf(arg0+1));
			break;
		default:
			holder.medalView.setBackgroundResource(R.drawable.musiclast);
			holder.medalView.setText(String.valueOf(arg0+1));
			break;
		}
		return convertView;
	}

	private class MusicRankingViewHolder {
		TextView nameView;
		TextView creditView;
		ImageView avatarView;
		TextView medalView;
	}
}
