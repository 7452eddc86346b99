/*
 * Runnable that downloads the current item's lyric URL to linshilrcs.lrc in external storage and
 * sends the downloadLyric status to loadHandler as msg.what, where 0 triggers parsing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Environment;
import android.os.Message;

//歌词下载线程
class Topbar3LyricLoader implements Runnable {

	final NewMusicRuningTopbar3 topbar;

	Topbar3LyricLoader(NewMusicRuningTopbar3 topbar) {
		this.topbar = topbar;
	}

	@Override
	public void run() {
		// 下载歌词
		Message msg = new Message();
		// When storage is not mounted, no message is sent and the handler never runs.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			int downloadstatus = topbar.downloadLyric(topbar.musicItem.lyric,
					Environment.getExternalStorageDirectory().getPath() + "/",
					"linshilrcs" + ".lrc");

			msg.what = downloadstatus;
			topbar.loadHandler.sendMessage(msg);

		}

	}

};
