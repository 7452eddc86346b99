/*
 * Broadcasts the second song's playPath, songPath, id and leixing 1 when its play button is
 * tapped. Unlike the cover listener, it sends no songName, and its action string is not picintent.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

class NewsSecondPlayClickListener implements View.OnClickListener {
    final NewsItemView owner;

    NewsSecondPlayClickListener(NewsItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent playintent = new Intent("");
        playintent.putExtra("playPath", owner.secondSong.playPath);
        playintent.putExtra("songPath", owner.secondSong.songPath);
        playintent.putExtra("", owner.secondSong.id);
        playintent.putExtra("leixing", "1");
        owner.getContext().sendBroadcast(playintent);
    }
}
