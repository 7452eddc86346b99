/*
 * Opens AchievementPicActivity when a picture row is tapped. The intent carries the adapter's
 * whole picture list under "list" and the tapped index under "position", so the new screen can
 * start at that picture.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.schedule.AchievementPicActivity;

class PicClickListener implements View.OnClickListener {
    final AchievementPicAdapter adapter;

    private final int position;

    PicClickListener(AchievementPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, AchievementPicActivity.class);
        intent.putExtra("list", this.adapter.pics);
        intent.putExtra("position", this.position);
        this.adapter.context.startActivity(intent);
    }
}
