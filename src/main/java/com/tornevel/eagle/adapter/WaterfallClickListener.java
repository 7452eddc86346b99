/*
 * Opens PhotoActivity for a tapped waterfall picture. The adapter's activityId and the picture's
 * fields (id, both image urls, size, description, nickname, flower count and avatar) are copied
 * into the intent as separate extras. activityId is read when the tap happens, so the adapter's
 * public field has to be set before the user taps, or a null goes into the intent.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.event.PhotoActivity;
import com.tornevel.eagle.model.PicBean;

class WaterfallClickListener implements View.OnClickListener {
    final WaterfallPicAdapter adapter;

    private final PicBean pic;

    WaterfallClickListener(WaterfallPicAdapter adapter, PicBean pic) {
        this.adapter = adapter;
        this.pic = pic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, PhotoActivity.class);
        intent.putExtra("activityId", this.adapter.activityId);
        intent.putExtra("picId", this.pic.id);
        intent.putExtra("picUrl", this.pic.picUrl);
        intent.putExtra("bigPicUrl", this.pic.bigPicUrl);
        intent.putExtra("width", this.pic.width);
        intent.putExtra("height", this.pic.height);
        intent.putExtra("picDesc", this.pic.picDesc);
        intent.putExtra("nickname", this.pic.nickname);
        intent.putExtra("flowerNum", this.pic.flowerNum);
        intent.putExtra("headIcon", this.pic.headIcon);
        this.adapter.activity.startActivity(intent);
    }
}
