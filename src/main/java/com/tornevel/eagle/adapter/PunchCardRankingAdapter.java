/*
 * Fills a punch-card ranking list. Each row shows a user's avatar, nickname, total and
 * current-month punch counts as colored HTML, and a rank badge. The first three positions get
 * medal backgrounds and later ones show their 1-based rank as text, so list order is taken as the
 * ranking. Rows are recycled through a holder kept in the view tag.
 */
package com.tornevel.eagle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.advert.PersonHomeClickBinder;
import com.tornevel.eagle.model.PunchCardUserBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class PunchCardRankingAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<PunchCardUserBean> users;
	private BitmapUtils bitmapUtils;

	private Activity activity;

	public PunchCardRankingAdapter(Context context,
			ArrayList<PunchCardUserBean> users) {
		// The context must be an Activity, because otherwise the cast throws ClassCastException.
		// The activity is later handed to PersonHomeClickBinder.
		activity = (Activity) context;
		this.users = users;
		this.inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		bitmapUtils.configDefaultLoadingImage(R.drawable.loding_pic);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.loding_pic);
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

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PunchCardViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_punch_card_ranking, null);
			holder = new PunchCardViewHolder();
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.username_tv);
			holder.sumDayTv = (TextView) convertView
					.findViewById(R.id.sumDayTv);
			holder.avatarImg = (ImageView) convertView
					.findViewById(R.id.avatar_img);
			holder.medalTv = (TextView) convertView.findViewById(R.id.medal_tv);
			convertView.setTag(holder);

		} else {
			holder = (PunchCardViewHolder) convertView.getTag();

		}

		final PunchCardUserBean bean = users.get(position);
		bitmapUtils.display(holder.avatarImg, bean.headIcon);
		holder.nameTv.setText(bean.nickName);

		// 设置打卡天数
		String totalPunchDayCount = bean.totalPunchCount;
		String monthPunchDayCount = bean.cmPunchCount;
		// Each count is wrapped in a font tag and then parsed by Html.fromHtml. With totals "12"
		// and "3" the row reads 总共12天 | 本月3天, with the numbers in orange and blue. A null count is
		// rendered as the text null.
		CharSequence builder = TextUtils
				.concat(String
						.format("总共%s天",
								"<font color='#ef7500'>" + totalPunchDayCount
										+ "</font>"),
						" | ",
						String.format("本月%s天",
								"<font color='#00b0d2'>" + monthPunchDayCount
										+ "</font>"));
		Spanned source = Html.fromHtml(builder.toString());
		holder.sumDayTv.setText(source);

		// Positions 0 to 2 clear the text so only the medal image shows. From position 3 on, the
		// badge text is position + 1; for example, position 3 shows 4.
		switch (position) {
		case 0:
			holder.medalTv.setBackgroundResource(R.drawable.ranking_gold_medal);
			holder.medalTv.setText("");
			break;
		case 1:
			holder.medalTv
					.setBackgroundResource(R.drawable.ranking_silver_medal);
			holder.medalTv.setText("");
			break;
		case 2:
			holder.medalTv
					.setBackgroundResource(R.drawable.ranking_bronze_medal);
			holder.medalTv.setText("");
			break;
		default:
			// Clearing the background removes a medal left on a recycled row. setBackground needs
			// API 16, which the NewApi suppression above covers.
			holder.medalTv.setBackground(null);
			holder.medalTv.setText(String.valueOf(position + 1));
		}

		// Runs on every bind, handing the binder this row's view and the uid it currently shows.
		new PersonHomeClickBinder().bindPersonHomeClick(activity, convertView, bean.uid);
		
		return convertView;
	}

	/**
	 * 缓存
	 */
	private class PunchCardViewHolder {
		TextView nameTv;
		TextView sumDayTv;
		ImageView avatarImg;
		TextView medalTv;
	}

}
