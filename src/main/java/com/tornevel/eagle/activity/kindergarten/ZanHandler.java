/*
 * Runs the praise list page's UI work on the handler's thread. It fills the adapter's lists from
 * zanList, and plays raw sounds through the activity's single shared player.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornevel.eagle.R;

import java.io.IOException;

/**
 * Message 0 shows the loaded list (two kids a row); 1 plays the praise sound and reloads the list;
 * 2 plays the refusal sound.
 */
class ZanHandler extends Handler {
	final KindergartenInfoZan activity;

	ZanHandler(KindergartenInfoZan activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// A null list means the load produced nothing, so the page closes.
			if (activity.zanList == null) {
				activity.finish();
				break;
			}
			if (activity.zanList.singerList.size() == 0) {
				Toast.makeText(activity, "没有新的数据", Toast.LENGTH_LONG).show();
			} else {
				activity.pointsText.setText(activity.zanList.cheerNum);
				// Both lists are cleared first, so a reload after a praise replaces the rows
				// rather than appending duplicates.
				activity.zanItems.clear();
				activity.zanItemsBackup.clear();
				activity.zanItems.addAll(activity.zanList.singerList);
				// (n + 1) / 2 rounds the row count up: 5 kids give 3 rows, 4 give 2.
				// zanItemsBackup takes the first that many kids, one entry per row.
				for (int i = 0; i < (activity.zanItems.size() + 1) / 2; i++) {
					activity.zanItemsBackup.add(activity.zanItems.get(i));
				}
			}
			// The adapter is refreshed even when the list came back empty.
			activity.adapter.notifyDataSetChanged();
			break;
		case 1:
			playSound(R.raw.you);
			// After a praise the list is fetched again, so the shown counts update.
			activity.loadZanList();
			break;
		case 2:
			playSound(R.raw.meiyou);
			break;
		}
	}

	private void playSound(int id) {
		if (activity.player != null) {
			// The old player is released before a new one is created, so only one is held at a
			// time.
			activity.player.release();
		}
		activity.player = MediaPlayer.create(activity, id);
		if (activity.player != null) {
			activity.player.stop();
		}
		try {
			activity.player.prepare();
			activity.player.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
