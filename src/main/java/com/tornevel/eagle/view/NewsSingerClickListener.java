/*
 * Handles the play button on a NewsItemView's first card. It logs the first song's singerId, then
 * broadcasts the song's playPath, songPath, songName, id and leixing 1, under an action other than
 * picintent.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class NewsSingerClickListener implements View.OnClickListener {
    final NewsItemView owner;

    NewsSingerClickListener(NewsItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(owner.getContext(), "" + owner.firstSong.singerId);
        Intent playintent = new Intent("");
        playintent.putExtra("playPath", owner.firstSong.playPath);
        playintent.putExtra("songPath", owner.firstSong.songPath);
        playintent.putExtra("songName", owner.firstSong.songName);
        playintent.putExtra("", owner.firstSong.id);
        playintent.putExtra("leixing", "1");
        owner.getContext().sendBroadcast(playintent);
    }
}
