/*
 * Lists every applicant in a UserInfoBean list, one row each, showing the nickname, the avatar and
 * a sex icon chosen from childSex. Each bound row is also wired through PersonHomeClickBinder to
 * the user's uid.
 */
package com.tornevel.eagle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.advert.PersonHomeClickBinder;
import com.tornevel.eagle.model.UserInfoBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class ApplyListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<UserInfoBean> items = new ArrayList<>();
	private BitmapUtils imageLoader;
	private Activity activity;

	public ApplyListAdapter(Context context, ArrayList<UserInfoBean> data) {
		// Throws ClassCastException unless the context is an Activity; the activity is used for
		// binding row clicks.
		activity = (Activity) context;
		inflater = LayoutInflater.from(context);
		items = data;
		imageLoader = new BitmapUtils(context);
		imageLoader.configDefaultLoadingImage(R.drawable.default_avatar);
		imageLoader.configDefaultLoadFailedImage(R.drawable.default_avatar);
		// This loader runs up to five avatar downloads at once.
		imageLoader.configThreadPoolSize(5);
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
		ListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lv_apply, null);
			holder = new ListViewHolder();
			holder.nickNameView = (TextView) convertView
					.findViewById(R.id.nickNameTv);
			holder.headView = (ImageView) convertView
					.findViewById(R.id.headIconImg);
			holder.sexView = (ImageView) convertView
					.findViewById(R.id.sexImg);
			convertView.setTag(holder);
		} else {
			holder = (ListViewHolder) convertView.getTag();
		}

		UserInfoBean userInfoBean = items.get(position);
		holder.nickNameView.setText(userInfoBean.nickName);
		imageLoader.display(holder.headView, userInfoBean.headIcon);
		// childSex "1" shows the boy icon and "2" the girl icon; any other value, including null,
		// clears the image so a recycled row does not keep the previous user's icon.
		if (TextUtils.equals("1", userInfoBean.childSex)){
			holder.sexView.setImageResource(R.drawable.boy);
		}else if (TextUtils.equals("2", userInfoBean.childSex)) {
			holder.sexView.setImageResource(R.drawable.girl);
		}else {
			holder.sexView.setImageBitmap(null);
		}
		// Runs on every getView, not only at inflation, because a recycled row now shows a
		// different user's uid.
		new PersonHomeClickBinder().bindPersonHomeClick(activity, convertView,
				userInfoBean.uid);

		return convertView;
	}

	private class ListViewHolder {
		TextView nickNameView;
		ImageView headView;
		ImageView sexView;
	}

}
