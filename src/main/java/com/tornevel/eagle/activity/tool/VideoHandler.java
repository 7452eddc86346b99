/*
 * Handler for MyVideoListActivity's message 0, which VideoListCallback posts after parsing a
 * reply. It finishes the activity when no response is stored. It copies the response's videos into
 * the shown list only when there are some, and it notifies the adapter in either case. Other
 * message codes are ignored.
 */
package com.tornevel.eagle.activity.tool;

import android.os.Handler;
import android.os.Message;

class VideoHandler extends Handler{

	private final MyVideoListActivity myVideoListActivity;

	VideoHandler(MyVideoListActivity myVideoListActivity) {
		this.myVideoListActivity = myVideoListActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (myVideoListActivity.musicListBean == null) {
				myVideoListActivity.finish();
				break;
			}

			// An empty page leaves the current videos untouched; the adapter is still notified
			// below.
			if (myVideoListActivity.musicListBean.videos.size() == 0) {
			} else {
				myVideoListActivity.videos.clear();
				myVideoListActivity.videos.addAll(myVideoListActivity.musicListBean.videos);
			}

			myVideoListActivity.videoAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	};
}
