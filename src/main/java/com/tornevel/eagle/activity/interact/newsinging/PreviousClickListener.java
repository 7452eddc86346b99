/*
 * Requests the previous track: shows a cancelable loading dialog, broadcasts type 4 and shows the
 * pause icon.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class PreviousClickListener implements View.OnClickListener {
	final NewMusicRuning activity;

	PreviousClickListener(NewMusicRuning activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		LogUtils.reportControl(activity, "klj241xsdgq-07before");
		// TabSwitchReceiver cancels this dialog when it rebuilds the tabs.
		activity.progressDialog = ProgressDialog.show(activity, "", "加载中 …", true, true);
		activity.sendBroadcastWithType(4);
		activity.currentPage = 0;
		activity.playingButtonImage.setBackgroundResource(R.drawable.newmusicpause);
	}
}
