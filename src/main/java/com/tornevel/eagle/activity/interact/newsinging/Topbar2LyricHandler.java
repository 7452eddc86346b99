/*
 * Main-thread handler for the lyric download result. On what 0 it records the track length, parses
 * linshilrcs.lrc from external storage into the lyric view, starts the 50 ms lyric updater and
 * hides the no-lyrics text. The file is deleted after parsing whether or not parsing succeeds. If
 * any step throws, the lyric view is hidden and "暂无歌词" is shown instead. Any other what value does
 * nothing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.File;

//接收下载歌词消息的Handler
class Topbar2LyricHandler extends Handler {

	final NewMusicRuningTopbar2 topbar;

	Topbar2LyricHandler(NewMusicRuningTopbar2 topbar) {
		this.topbar = topbar;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// 成功下载歌词后
		if (msg.what == 0) {
			// The duration is read from MainActivity.player.
			topbar.lyricDuration =MainActivity.player.mediaPlayer
					.getDuration();

			try {
				// Topbar2LyricLoader writes this same path before sending what 0, so parsing has
				// to come before the delete below.
				topbar.lyricLoader.loadFile(Environment
						.getExternalStorageDirectory()
						.getPath()
						+ "/"
						+ "linshilrcs"
						+ ".lrc");
				topbar.lyricLines = topbar.lyricLoader
						.getLines();
				topbar.lyricView.setSentenceEntities(topbar.lyricLines);
				// 开始启动线程更新歌词显示
				topbar.handler.post(topbar.lyricUpdater);// 把这个runnable对象添加进线程队列，执行歌词
				topbar.lyricView.setVisibility(View.VISIBLE);
				topbar.lyricTextView.setVisibility(View.GONE);// 显示歌词，去掉没歌词的提示
				
				// After parsing, the lines live in lyricLines and the file is no longer needed.
				File lyricFile = new File(Environment
						.getExternalStorageDirectory()
						.getPath()
						+ "/" + "linshilrcs" + ".lrc");
				if (lyricFile.exists()&& lyricFile.isFile()) {
					lyricFile.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the file is removed as well, so each download starts from an absent
				// file.
				File lyricFile = new File(Environment
						.getExternalStorageDirectory()
						.getPath()
						+ "/" + "linshilrcs" + ".lrc");
				if (lyricFile.exists()
						&& lyricFile.isFile()) {
					lyricFile.delete();
				}
				
				topbar.lyricTextView.setVisibility(View.VISIBLE); // 显示没歌词提示
				topbar.lyricTextView.setText("暂无歌词");
				topbar.lyricView.setVisibility(View.GONE);

			}

		}

	}
}
