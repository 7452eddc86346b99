/*
 * Lists videos from VideoBean entries with their title and date, and highlights one row as new.
 * The marker is kept in Prefs under "new_video" in the form id_flag. A row whose id matches the
 * marker and whose flag is "true" gets the "new" background. On a tap, VideoClickListener clears
 * that marker for the first row, calls requestWatchVod and starts playback from the hosting
 * NetBaseActivity.
 */
package com.tornevel.eagle.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.net.JsonCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.VideoBean;
import com.tornevel.eagle.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoAdapter extends BaseAdapter {

	NetBaseActivity activity;
	private ArrayList<VideoBean> videos = new ArrayList<VideoBean>();

	private LayoutInflater inflater;

	public VideoAdapter(NetBaseActivity activity, ArrayList<VideoBean> videos) {
		this.activity = activity;
		this.videos = videos;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.video_item, null);
			viewHolder = new VideoViewHolder();
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.video_title);
			viewHolder.date = (TextView) convertView
					.findViewById(R.id.video_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VideoViewHolder) convertView.getTag();
		}
		VideoBean bean = videos.get(position);
		// The normal background and padding are reset on every bind, so a recycled row that was
		// highlighted does not stay highlighted. The padding is applied again after each
		// background change, because setting a background drawable can replace the view's padding.
		convertView.setBackgroundResource(R.drawable.shipin_item_bg);
		int space = DialogUtils.dpToPx(activity, 10.0F);
		convertView.setPadding(space, space, space, space);
		String isNew = Prefs.getString2("new_video");
		if (!TextUtils.isEmpty(isNew)) {
			// Example: "42_true" splits into "42" and "true" and highlights the row whose id is
			// "42". "42_false", or any value that does not split into exactly two parts, leaves
			// the normal background.
			String[] cache = isNew.split("_");
			if (cache != null && cache.length == 2) {
				if (TextUtils.equals(bean.id, cache[0])
						&& TextUtils.equals("true", cache[1])) {
					convertView.setBackgroundResource(R.drawable.shipin_item_new);
					convertView.setPadding(space, space, space, space);
				}
			}
		}

		viewHolder.title.setText(bean.vodTitle);
		viewHolder.title.setTag(bean.id);
		viewHolder.date.setText(bean.date);
		convertView.setOnClickListener(new VideoClickListener(this, position, bean));
		return convertView;
	}

    /**
     * Posts the video id to the watchVod endpoint along with the user id from Prefs and the app
     * version. The JsonCallback result is not read here. Package-visible so VideoClickListener can
     * call it.
     */
    final void requestWatchVod(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString2("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("vodId", id);
        HttpHelper.post(activity, AppConfig.baseUrl + "watchVod",
                new JsonCallback(), params);
    }

	private class VideoViewHolder {
		TextView title;
		TextView date;
	}
}
