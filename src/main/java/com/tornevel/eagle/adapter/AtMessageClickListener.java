/*
 * Marks the message at a fixed list position as watched when its row is tapped. The position is
 * captured when the adapter binds the row.
 */
package com.tornevel.eagle.adapter;

import android.view.View;

import com.tornevel.eagle.model.AtMessageBean;

class AtMessageClickListener implements View.OnClickListener {
	final AtMessageAdapter adapter;
	private final int position;

	AtMessageClickListener(AtMessageAdapter atmessageadapter, int i) {
		adapter = atmessageadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		AtMessageBean atMessageBean = adapter.messages
				.get(position);
		atMessageBean.isWatched = true;
	}

}
