/*
 * Self-rescheduling task that moves the lyric view to getCurrentLyricIndex and redraws it every 50
 * ms.
 */
package com.tornevel.eagle.activity.interact.newsinging;

//定时刷新歌词显示
class Topbar3LyricUpdater implements Runnable {
	final NewMusicRuningTopbar3 topbar;
	Topbar3LyricUpdater(NewMusicRuningTopbar3 topbar) {
		this.topbar = topbar;
	}


	@Override
	public void run() {
		// Once destroyed is true the task stops reposting itself, which ends the loop.
		if (!topbar.destroyed) {

			topbar.lyricView.setCurrentLine(topbar.getCurrentLyricIndex()); // 更新歌词显示
			// 刷新界面
			
			topbar.lyricView.invalidate();
			// 每隔50毫秒更新一次歌词显示
			topbar.handler.postDelayed(topbar.lyricUpdater, 50);
		}
	}
}
