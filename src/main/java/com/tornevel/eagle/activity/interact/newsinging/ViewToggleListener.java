/*
 * Switches the song list between normal and edit mode, with playingFlag recording whether edit
 * mode is on. Every switch reports an event through LogUtils and rebuilds the list adapter over
 * songList.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.adapter.MusicListAdapter;
import com.tornevel.eagle.util.LogUtils;

class ViewToggleListener implements View.OnClickListener {
	final MainActivity activity;

	ViewToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdbdyy-02edit");

		if (activity.playingFlag) {
			// Leaving edit mode hides editBar, shows switchLayout again and rebuilds the adapter
			// with its first flag false.
			activity.playingFlag = false;
			activity.editBar.setVisibility(8);
			activity.switchLayout.setVisibility(0);
			activity.songAdapter = new MusicListAdapter(activity, MainActivity.songList, false, false);
			activity.songListView.setAdapter(activity.songAdapter);
			activity.songAdapter.notifyDataSetChanged();
		} else {
			// Entering edit mode clears autoPlayBox and swaps switchLayout for editBar. It also
			// wires actionButton to delete the selected songs, passing this listener so the
			// deleter can reach the activity.
			activity.playingFlag = true;
			activity.autoPlayBox.setChecked(false);
			activity.editBar.setVisibility(0);
			activity.switchLayout.setVisibility(8);
			activity.actionButton.setOnClickListener(new DeleteSelectedListener(this));
			activity.songAdapter = new MusicListAdapter(activity, MainActivity.songList, true, false);
			activity.songListView.setAdapter(activity.songAdapter);
			activity.songAdapter.notifyDataSetChanged();
		}
	}
}
