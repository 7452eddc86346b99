/*
 * For message 1, refreshes the integration, ranking and lottery-count text views. When isPlaying
 * is false, it also sets the up icon on each tab whose preference flag is false. The tab click
 * listeners clear those flags: zixunboo, xiazaiboo, huiguboo and zanboo.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

/**
 * 更新积分显示和标签图标
 */
class UiUpdateHandler extends Handler {

	final NewSingingMainActivity activity;
	UiUpdateHandler(NewSingingMainActivity activity) {
		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			// Each value is read through toString, so scoreText, adLink and adTitle must be
			// non-null.
			activity.integrationTextView.setText(activity.scoreText.toString() + "");
			activity.rankingTextView.setText(activity.adLink.toString() + "");
			activity.lotteryCountTextView.setText(activity.adTitle.toString() + "");

			// While isPlaying is true, showToast runs and the tab icons are left as they are.
			if (activity.isPlaying) {
				activity.showToast();
			} else {

				boolean boochixu = PreferenceUtil.getBoolean2("zixunboo");
				boolean boochixu2 = PreferenceUtil.getBoolean2("xiazaiboo");
				boolean boochixu3 = PreferenceUtil.getBoolean2("huiguboo");
				boolean boochixu4 = PreferenceUtil.getBoolean2("zanboo");
				// A false flag, as left by the matching tab click, keeps the up icon. A true flag
				// leaves the current image untouched.
				if (!boochixu) {
					activity.tab1Button.setImageResource(R.drawable.information_up);
				}
				if (!boochixu2) {
					activity.tab2Button.setImageResource(R.drawable.song_download_up);
				}
				if (!boochixu3) {
					activity.tab3Button.setImageResource(R.drawable.video_look_back_up);
				}
				if (!boochixu4) {
					activity.tab5Button.setImageResource(R.drawable.newjiayou2);
				}
			}
			break;

		}
	};
}
