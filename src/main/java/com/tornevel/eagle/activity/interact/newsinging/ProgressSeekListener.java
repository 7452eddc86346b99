/*
 * Connects the song SeekBar to the shared MainActivity player: releasing the thumb seeks there and
 * shows the pause icon, and reaching progress 99 either requests the next track by play mode or
 * closes the page.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.SeekBar;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final NewMusicRuning activity;

	ProgressSeekListener(NewMusicRuning activity) {
		this.activity = activity;
	}


	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		LogUtils.reportControl(activity, "klj241xsdgq-06slide");
		//将播放器的播放进度设置成SeekBar的当前进度  
		MainActivity.player.seekTo(bar.getProgress());
		activity.currentPage = 0;
		activity.playingButtonImage.setBackgroundResource(R.drawable.newmusicpause);
	} 

	@Override
	public void onStartTrackingTouch(SeekBar bar) {

	}
	// 进度到99时按当前播放模式切换，已退出则关闭页面
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) { 
		Log.e("progress",progress+"");
		// The type sent is pageCount, which is 5, 6 or 7 from ModeClickListener; isPlaying true,
		// set by ExitClickListener, means the page is being left, so it finishes instead.
		if(progress == 99){
			if(!activity.isPlaying){
				activity.progressDialog = ProgressDialog.show(activity, "", "加载中 …", true, true);
				Log.e("moshi",activity.pageCount+"");
				activity.sendBroadcastWithType(activity.pageCount);
			}else{
				activity.finish();
			}
		}
	} 
}
