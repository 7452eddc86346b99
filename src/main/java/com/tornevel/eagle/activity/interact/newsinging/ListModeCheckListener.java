/*
 * Rebuilds the song list adapter over the shared MainActivity.songList each time the mode switch
 * toggles, passing the checked state as the adapter's last argument.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.widget.CompoundButton;

import com.tornevel.eagle.adapter.MusicListAdapter;

class ListModeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	ListModeCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			// A new adapter is built for each toggle, then attached and notified so the list
			// redraws with the new mode at once.
			activity.songAdapter = new MusicListAdapter(activity,
					MainActivity.songList, true, true);

			activity.songListView.setAdapter(activity.songAdapter);
			activity.songAdapter.notifyDataSetChanged();

		} else {

			activity.songAdapter = new MusicListAdapter(activity,
					MainActivity.songList, true, false);

			activity.songListView.setAdapter(activity.songAdapter);
			activity.songAdapter.notifyDataSetChanged();

		}
	}

}
