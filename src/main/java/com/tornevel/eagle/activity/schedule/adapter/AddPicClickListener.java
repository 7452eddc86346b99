/*
 * Click handler for the add cell; it forwards the click to the adapter's listener and does nothing
 * when no listener is set.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.View;

class AddPicClickListener implements View.OnClickListener {

	final UploadPicAdapter adapter;

	AddPicClickListener(UploadPicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onAddClicked();
		}
	}

}
