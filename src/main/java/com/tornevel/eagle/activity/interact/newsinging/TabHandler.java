/*
 * Routes each message by activity.count: a positive count opens the H5 page through
 * openH5Activity, -1 and -5 start native screens, and zero shows a system-error toast.
 */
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
		// Only codes 1, 3, 4 and 6 set url and title2. Any other code leaves both at their
		// previous values.
		switch (msg.what) {
		case 1:
			activity.url = activity.quizTitle;
			activity.title2 = "节目资讯";
			break;
		case 3:
			activity.url = activity.levelText;
			activity.title2 = "视频回顾";
			break;
		case 4:
			activity.url = activity.pendingText;
			activity.title2 = "抽奖";
			break;
		case 6:
			activity.url = activity.quizId;
			activity.title2 = "中国新声代活动规则";
			break;
		default:
			break;
		}

		// The branch follows activity.count rather than msg.what. The two match when the message
		// comes from UrlInfoCallback.
		if (activity.count != 0 && activity.count > 0) {
			activity.openH5Activity();
		} else if (activity.count < 0) {
			// Negative counts other than -1 and -5 do nothing.
			if (activity.count == -1) {
				Intent intent = new Intent();
				intent.setClass(activity, MainActivity.class);
				activity.startActivity(intent);
			}
			if (activity.count == -5) {
				Intent intent = new Intent();
				intent.setClass(activity, InfoZan.class);
				activity.startActivity(intent);
			}
		} else {
			Toast.makeText(activity, "系统异常。。。。。。。", Toast.LENGTH_SHORT).show();
		}
	}
}
