/*
 * Marks its row as selected, redraws the list, gives the audio bar the adapter's whole list and
 * plays this position. The position counts title rows too.
 */
package com.tornevel.eagle.adapter.learning;

import android.view.View;

/**
 * 点一项就播放它
 */
class LearnItemClickListener implements View.OnClickListener {
	final LearnItemAdapter adapter;
	private final int position;

	LearnItemClickListener(LearnItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedIndex = position;
		adapter.notifyDataSetChanged();
		adapter.activity.audioControlBar.setLearnList(adapter.items);
		adapter.activity.audioControlBar.playItem(position);
	}
}
