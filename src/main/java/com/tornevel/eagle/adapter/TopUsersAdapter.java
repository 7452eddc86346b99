/*
 * Shows a ranking in which each row is one group of up to five users. getView inflates a new row
 * on every call, finds the five slot views through parallel id arrays, and for each user in the
 * group makes that slot visible and fills in name, credit, avatar and a medal.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.UserInfoBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行对应的适配器
 */
public class TopUsersAdapter extends BaseAdapter {
	private ArrayList<List<UserInfoBean>> groups;
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;

	public TopUsersAdapter(Context context, ArrayList<List<UserInfoBean>> groups) {
		this.groups = groups;
		inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context);
		imageLoader.configDefaultLoadingImage(R.drawable.loding_pic);
		imageLoader.configDefaultLoadFailedImage(R.drawable.loding_pic);
		imageLoader.configThreadPoolSize(5);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each row starts from the layout's own slot visibility and
		// nothing carries over from an earlier group.
		View view = inflater.inflate(R.layout.item_musicsumitem, null);
		// The arrays are parallel: index i picks slot i's views, so a group must hold at most five
		// users.
		int nameId[] = { R.id.username_tv, R.id.username_tv1, R.id.username_tv2, R.id.username_tv3, R.id.username_tv4 };
		int creditId[] = { R.id.province_tv, R.id.province_tv1, R.id.province_tv2, R.id.province_tv3, R.id.province_tv4 };
		int avatarId[] = { R.id.avatar_img, R.id.avatar_img1, R.id.avatar_img2, R.id.avatar_img3, R.id.avatar_img4 };
		int medalId[] = { R.id.medal_tv, R.id.medal_tv1, R.id.medal_tv2, R.id.medal_tv3, R.id.medal_tv4 };
		int rlId[] = { R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5 };
		List<UserInfoBean> group = groups.get(position);
		for (int i = 0; i < group.size(); i++) {
			RelativeLayout rl = (RelativeLayout) view.findViewById(rlId[i]);
			rl.setVisibility(View.VISIBLE);
			ViewHolder holder = new ViewHolder();
			// textView1 is one shared view, not one per slot, so after the loop it shows the
			// childSex of the group's last user.
			TextView sexTv = (TextView) view.findViewById(R.id.textView1);
			holder.nameView = (TextView) view.findViewById(nameId[i]);
			holder.creditView = (TextView) view.findViewById(creditId[i]);
			holder.avatarView = (ImageView) view.findViewById(avatarId[i]);
			holder.medalView = (TextView) view.findViewById(medalId[i]);

			UserInfoBean user = group.get(i);
			sexTv.setText(user.childSex);
			holder.nameView.setText(user.nickName);
			imageLoader.display(holder.avatarView, user.headIcon);
			holder.creditView.setText(user.credit);

			// Medals follow the index within the group, so every group starts again at first
			// place: slots 0-2 get image-only medals, and slot 3 gets the fourth-place background
			// with the text "4".
			switch (i) {
			case 0:
				holder.medalView.setBackgroundResource(R.drawable.musicfirst);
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
			default:
				holder.medalView.setBackgroundResource(R.drawable.musicfourth);
				holder.medalView.setText(String.valueOf(i + 1));
				break;
			}
		}
		return view;
	}

	private class ViewHolder {
		TextView nameView;
		TextView creditView;
		ImageView avatarView;
		TextView medalView;
	}
}
