/*
 * Same flow as the load listener but with switch broadcast 3: it shows a cancelable loading
 * dialog, sets currentPage to 0 and shows the pause image.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.view.View;

import com.tornevel.eagle.R;

// 显示加载框并发送切换广播(3)的监听器
class LinshiPrevClickListener implements View.OnClickListener {
	final NewMusicRuninglinshi linshi;
	LinshiPrevClickListener(NewMusicRuninglinshi linshi) {
		this.linshi = linshi;
	}

	@Override
	public void onClick(View v) {
		// LinshiPageReceiver cancels this dialog once the new tab pages are in place.
		linshi.loadingDialog = ProgressDialog.show(linshi, "",
				"加载中 …", true, true);
		linshi.sendSwitchBroadcast(3);
		// 同时置按钮为暂停状态
		linshi.currentPage = 0;
		linshi.playButton
				.setBackgroundResource(R.drawable.newmusicpause);
	}
}
