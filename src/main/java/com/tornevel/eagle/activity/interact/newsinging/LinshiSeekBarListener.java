/*
 * Seek-bar handler for the shared player. Releasing the thumb seeks SelfInfoActivity1.player and
 * puts the screen into its playing state. A progress of 99 either requests another song with the
 * current play mode or closes the screen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.SeekBar;

import com.tornevel.eagle.R;

//播放进度控制条的监听器
class LinshiSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final NewMusicRuninglinshi linshi;
	LinshiSeekBarListener(NewMusicRuninglinshi linshi) {
		this.linshi = linshi;
	}

	// 拖动条停止拖动的时候调用
	public void onStopTrackingTouch(SeekBar seekBar) {
		// seekTo is given the bar's raw progress value; the bar is tied to the player by
		// bindProgress in LinshiPageReceiver.
		SelfInfoActivity1.player
				.seekTo(seekBar.getProgress());
		// 在拖动完成后更新状态为播放
		linshi.currentPage = 0;
		linshi.playButton
				.setBackgroundResource(R.drawable.newmusicpause);
	}

	// 拖动条开始拖动的时候调用
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	// 拖动条进度改变的时候调用
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Log.e("progress", progress + "");
		// 一首歌播放完毕，启动下一首歌播放
		if (progress == 99) {
			// The close handlers set isPlaying to true, and then reaching 99 finishes the screen
			// instead of loading.
			if (!linshi.isPlaying) {
				// 显示ProgressDialog
				linshi.loadingDialog = ProgressDialog
						.show(linshi, "", "加载中 …", true, true);
				Log.e("moshi", linshi.pageCount + "");
				// pageCount holds the mode value 5, 6 or 7 from LinshiPlayModeClickListener, and
				// that value is sent as the switch code.
				linshi.sendSwitchBroadcast(linshi.pageCount);
			}
			else {
				// 退出播放页面
				linshi.finish();
			}
		}
	}
}
