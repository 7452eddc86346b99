/*
 * Click handler that shows a cancelable, indeterminate loading dialog, sends switch broadcast 4
 * and puts the play button into its playing state with the pause image.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.view.View;

import com.tornevel.eagle.R;

//显示加载框并发送切换广播(4)的监听器
class LinshiLoadClickListener implements View.OnClickListener {
	final NewMusicRuninglinshi linshi;

	LinshiLoadClickListener(NewMusicRuninglinshi linshi) {
		this.linshi = linshi;
	}

	@Override
	public void onClick(View v) {
		// The dialog is kept on the activity so LinshiPageReceiver can cancel it once the new page
		// has been built.
		linshi.loadingDialog = ProgressDialog.show(linshi, "",
				"加载中 …", true, true);
		linshi.sendSwitchBroadcast(4);
		// 按钮置为暂停状态
		linshi.currentPage = 0;
		// currentPage 0 is the state LinshiPlayPauseClickListener treats as playing, so the next
		// play/pause click pauses.
		linshi.playButton
				.setBackgroundResource(R.drawable.newmusicpause);
	}
}
