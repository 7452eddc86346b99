/*
 * Click handler that only shows a short toast with a fixed message and changes no state.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;
import android.widget.Toast;

class VideoMainComingSoonListener implements View.OnClickListener {

	final VideoMainActivity activity;

	VideoMainComingSoonListener(VideoMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
	}
}
