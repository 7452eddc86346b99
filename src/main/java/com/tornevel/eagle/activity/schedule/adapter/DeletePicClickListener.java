/*
 * Click handler for a picture's delete icon; it reports the position fixed at bind time to the
 * adapter's listener, if one is set.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.View;

class DeletePicClickListener implements View.OnClickListener {

	final UploadPicAdapter adapter;

	private final int position;

	DeletePicClickListener(UploadPicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onDeleteClicked(position);
		}
	}
}
