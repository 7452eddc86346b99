/*
 * Requests the next track: shows a cancelable loading dialog, broadcasts type 3 and switches the
 * play button to its pause icon.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class NextClickListener implements View.OnClickListener {

	final NewMusicRuning activity;

	NextClickListener(NewMusicRuning activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LogUtils.reportControl(activity, "klj241xsdgq-09next");
		activity.progressDialog = ProgressDialog.show(activity, "", "加载中 …", true, true);
		activity.sendBroadcastWithType(3);
		// 0 pairs with the pause icon, so the next play/pause click broadcasts type 2.
		activity.currentPage = 0;
		activity.playingButtonImage.setBackgroundResource(R.drawable.newmusicpause);
	}
}
