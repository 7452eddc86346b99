/*
 * Click handler for one picture in an AchievementPicAdapter. It opens AchievementPicActivity
 * through the adapter's context, passing the adapter's whole picture list under "list" and the
 * tapped index under "position".
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.schedule.AchievementPicActivity;

class AchievementPicClickListener implements View.OnClickListener {
	final AchievementPicAdapter adapter;
	private final int position;

	AchievementPicClickListener(AchievementPicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				AchievementPicActivity.class);
		intent.putExtra("list", adapter.pics);
		intent.putExtra("position", position);
		adapter.context.startActivity(intent);
	}
}
