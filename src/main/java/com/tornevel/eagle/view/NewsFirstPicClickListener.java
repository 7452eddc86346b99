package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class NewsFirstPicClickListener implements View.OnClickListener {
    final NewsItemView owner;

    NewsFirstPicClickListener(NewsItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        LogUtils.reportControl(owner.getContext(), "" + owner.firstSong.id);
        Intent playintent = new Intent("picintent");
        playintent.putExtra("playPath", owner.firstSong.playPath);
        playintent.putExtra("songPath", owner.firstSong.songPath);
        playintent.putExtra("songName", owner.firstSong.songName);
        playintent.putExtra("leixing", "1");
        playintent.putExtra("", owner.firstSong.id);
        owner.getContext().sendBroadcast(playintent);

    }
}
