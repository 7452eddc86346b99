/*
 * Handler for VideoListActivity's message 0, posted by VideoListCallback2. It finishes the
 * activity when no response is stored. It shows a "no new data" toast when the page is empty, and
 * otherwise replaces the shown videos with the page. Other message codes are ignored.
 */
package com.tornevel.eagle.activity.tool;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class VideoListHandler extends Handler {

	private final VideoListActivity videoListActivity;

	VideoListHandler(VideoListActivity videoListActivity) {
		this.videoListActivity = videoListActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (videoListActivity.response == null) {
				videoListActivity.finish();
				// Returns instead of breaking, so the adapter is not notified for an activity that
				// is finishing.
				return;
			}

			if (videoListActivity.response.videos.size() == 0) {
				Toast.makeText(videoListActivity, "没有新的数据", Toast.LENGTH_LONG).show();
			} else {
				videoListActivity.videos.clear();
				videoListActivity.videos.addAll(videoListActivity.response.videos);
			}
			// Reached for both empty and non-empty pages.
			videoListActivity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	};
}
