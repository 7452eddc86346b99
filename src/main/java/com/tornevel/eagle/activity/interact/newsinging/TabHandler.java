package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 活动tab对应的详情
 */
class TabHandler extends Handler {

	final NewSingingMainActivity activity;
	TabHandler(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Cases 2 and 5 set no URL, so h5Url keeps its previous value.
		switch (msg.what) {
		case 1:
			activity.h5Url = activity.videoUrl;
			activity.h5Title = "节目资讯";
			break;
		case 3:
			activity.h5Url = activity.shareUrl;
			activity.h5Title = "视频回顾";
			break;
		case 4:
			activity.h5Url = activity.shareTitle;
			activity.h5Title = "抽奖";
			break;
		case 6:
			activity.h5Url = activity.quizId;
			activity.h5Title = "中国新声代活动规则";
			break;
		default:
			break;
		}

		// Positive indexes open the H5 page and negative ones start native screens. 0 shows the
		// error toast, and other negatives do nothing.
		if (activity.pointsIndex != 0 && activity.pointsIndex > 0) {
			activity.openH5Page();
		} else if (activity.pointsIndex < 0) {
			if (activity.pointsIndex == -1) {
				Intent intent = new Intent();
				intent.setClass(activity, MainActivity.class);
				activity.startActivity(intent);
			}
			if (activity.pointsIndex == -5) {
				Intent intent = new Intent();
				intent.setClass(activity, InfoZan.class);
				activity.startActivity(intent);
			}
		} else {
			Toast.makeText(activity, "系统异常。。。。。。。", Toast.LENGTH_SHORT).show();
		}
	}
}
