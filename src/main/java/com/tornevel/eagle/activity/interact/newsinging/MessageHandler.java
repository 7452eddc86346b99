/*
 * Turns status codes into UI actions: opening the level screen, showing daily-status toasts, or
 * setting up playButton for quiz, closed or live mode. After any code, known or not, it loads the
 * advert and cancels loadingDialog3 if that dialog is showing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

/**
 * 消息提醒
 */
class MessageHandler extends Handler {

	final NewSingingMainActivity activity;
	MessageHandler(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Intent intent = new Intent();
			// scoreText must hold a decimal integer; otherwise parseInt throws a
			// NumberFormatException out of the handler.
			intent.putExtra("jifen", Integer.parseInt(activity.scoreText));
			intent.setClass(activity, NewleveActivity2.class);
			activity.startActivity(intent);
			break;
		// The toasts say: for 1, all of today's questions are answered; for 6, today's activity
		// has ended; for 7, it has not started yet.
		case 1:
			Toast.makeText(activity, "本日互动已全部答完，明天再来吧！", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			Toast.makeText(activity, "本日互动已结束，明天再来吧！", Toast.LENGTH_SHORT).show();
			break;
		case 7:
			Toast.makeText(activity, "本日互动还没开始，等等吧！", Toast.LENGTH_SHORT).show();
			break;
		case 800:
			activity.playButton.setBackgroundResource(R.drawable.newsing_selector);
			// cheerCard keeps the highest non-zero levelIndex seen so far. For example, with 3
			// stored, a levelIndex of 5 stores 5, while a levelIndex of 2 leaves 3.
			if (activity.levelIndex!= 0) {
				if (activity.levelIndex > PreferenceUtil.getInt2("cheerCard")) {
					PreferenceUtil.putInt("cheerCard", activity.levelIndex);
				}
			}
			activity.playButton.setOnClickListener(new ChuangguanMusicClickListener(this));
			break;
		case 8:
			// channelText must be non-null here. The value "1" picks one background and every
			// other value picks the other.
			if (activity.channelText.equals("1")) {
				activity.playButton.setBackgroundResource(R.drawable.newsingchuangguanun);
			} else {
				activity.playButton.setBackgroundResource(R.drawable.newsingyaoyaoun);
			}

			// The bundle's "2" flag and the singkidsQuizBuble preference are both set to false,
			// and the bundle is broadcast under the TAB_BUBBLE action.
			Bundle bundle = new Bundle();
			bundle.putBoolean("2", false);
			PreferenceUtil.putBoolean("singkidsQuizBuble", false);

			Intent intent0 = new Intent();
			intent0.putExtra("bubble", bundle);
			intent0.setAction("com.tornevel.eagle.action.TAB_BUBBLE");
			activity.sendBroadcast(intent0);
			break;
		case 900:
			activity.playButton.setBackgroundResource(R.drawable.newsing_selector2);
			activity.playButton.setOnClickListener(new LivePlayClickListener(this));
			break;

		}
		activity.loadAdvert();
		if (activity.loadingDialog3 != null) {
			if (activity.loadingDialog3.isShowing()) {
				activity.loadingDialog3.cancel();
			}
		}
	}
}
