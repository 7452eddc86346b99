/*
 * Sends a picintent broadcast for a NewsItemView's second song when its cover is tapped. The
 * extras carry playPath, songPath, songName, the id and leixing 1. Unlike the first cover's
 * listener, it logs nothing.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

class NewsSecondPicClickListener implements View.OnClickListener {
    final NewsItemView owner;

    NewsSecondPicClickListener(NewsItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent playintent = new Intent("picintent");
        playintent.putExtra("playPath", owner.secondSong.playPath);
        playintent.putExtra("songPath", owner.secondSong.songPath);
        playintent.putExtra("songName", owner.secondSong.songName);
        playintent.putExtra("", owner.secondSong.id);
        playintent.putExtra("leixing", "1");
        owner.getContext().sendBroadcast(playintent);
    }
}
