/*
 * Handles message 0 for VideoActivity once its music list is set, copying musicList.videos into
 * videoList and refreshing the adapter.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

	@SuppressLint("HandlerLeak")
	class VideoHandler extends Handler {

		final VideoActivity activity;

		VideoHandler(VideoActivity videoActivity) {
			activity=videoActivity;
		}

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0: {
				// A null musicList closes the screen; an empty video list keeps the old entries
				// and only shows a toast.
				if (activity.musicList == null) {
					activity.finish();
					break;
				}
				if (activity.musicList.videos.size() == 0) {
					Toast.makeText(activity, "没有新的数据",Toast.LENGTH_LONG).show();
				} else {
					activity.videoList.clear();
					activity.videoList.addAll(activity.musicList.videos);
					
				}
				activity.adapter.notifyDataSetChanged();
				break;
			}
			}
		}
	}
