/*
 * Click handler for one waterfall picture. It opens PhotoActivity with the adapter's activityId,
 * its full picture list and the tapped index, so the viewer starts at that picture within the same
 * list.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.event.PhotoActivity;

class PhotoClickListener2 implements View.OnClickListener {
	final PicWaterfallAdapter adapter;
	private final int position;

	PhotoClickListener2(PicWaterfallAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, PhotoActivity.class);
		intent.putExtra("activityId", adapter.activityId);
		intent.putExtra("pics", adapter.pics);
		intent.putExtra("position", position);
		adapter.activity.startActivity(intent);
	}
}
