/*
 * Shows a ranked list of users, each row with a nickname, an avatar, a province and a medal cell
 * whose look depends only on the row's position. The list order is the ranking, so index 0 is
 * first place. Rows are recycled through a holder in the view tag. An image loader configured once
 * in the constructor fetches avatars for all rows.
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

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

/**
 * 自由问答-点评用户-排行榜
 */
public class FreeRankingAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied; getCount and getView read the caller's list directly.
	 */
	private ArrayList<UserInfoBean> rankings;
	private LayoutInflater inflater;
	private FinalBitmap imageLoader = null;

	public FreeRankingAdapter(Context context, ArrayList<UserInfoBean> rankings) {
		this.rankings = rankings;
		inflater = LayoutInflater.from(context);
		imageLoader = FinalBitmap.create(context);
		imageLoader.configLoadingImage(R.drawable.loding_pic);
		imageLoader.configLoadfailImage(R.drawable.loding_pic);
		// Allows up to five avatar loads to run in parallel.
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
        RankingViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_free_ranking, null);
            viewHolder = new RankingViewHolder();
            viewHolder.usernameView = (TextView) convertView.findViewById(R.id.username_tv);
            viewHolder.provinceView = (TextView) convertView.findViewById(R.id.province_tv);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_img);
            viewHolder.medalView = (TextView) convertView.findViewById(R.id.medal_tv);
            convertView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            viewHolder = (RankingViewHolder) convertView.getTag();
        }

        UserInfoBean object = rankings.get(position);
        viewHolder.usernameView.setText(object.nickName);
        /** 设置头像地址 */
        imageLoader.display(viewHolder.avatarView, object.headIcon);
        viewHolder.provinceView.setText(object.provinceName);
        // Positions 0, 1 and 2 get the first, second and third medal images with no text. Every
        // later position gets the plain fourth background with its one-based rank, so position 3
        // shows "4" and position 9 shows "10".
        switch (position) {
            case 0:
                viewHolder.medalView.setBackgroundResource(R.drawable.first);
                // The text is cleared because a recycled view may still show a number from a
                // lower-ranked row.
                viewHolder.medalView.setText("");
                break;
            case 1:
                viewHolder.medalView.setBackgroundResource(R.drawable.second);
                viewHolder.medalView.setText("");
                break;
            case 2:
                viewHolder.medalView.setBackgroundResource(R.drawable.third);
                viewHolder.medalView.setText("");
                break;
            default:
                viewHolder.medalView.setBackgroundResource(R.drawable.fourth);
                viewHolder.medalView.setText(String.valueOf(position + 1));
                break;
        }

        return convertView;
    }

    private class RankingViewHolder {
        TextView medalView, usernameView, provinceView;
        ImageView avatarView;
    }

}
