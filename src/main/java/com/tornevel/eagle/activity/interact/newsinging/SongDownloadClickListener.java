/*
 * Handles the song download tab: clears xiazaiboo, resets the tab icon and requests the H5 urls
 * with count -1.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

/**
 * 歌曲下载
 */
class SongDownloadClickListener implements View.OnClickListener {
	final NewSingingMainActivity activity;
	SongDownloadClickListener(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdsy-08song");
		// For -1, UrlInfoCallback stores no url, and TabHandler opens MainActivity instead of an
		// H5 page.
		activity.count = -1;
		PreferenceUtil.putBoolean("xiazaiboo", false);
		activity.tab2Button.setImageResource(R.drawable.song_download_up);
		activity.requestH5Url();
	}
}
